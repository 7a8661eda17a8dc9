/*
 * Closes the TaskMatterActivity held since construction by calling finish when the bound view is
 * clicked.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.TaskMatterActivity;

public class TaskMatterCloseListener implements View.OnClickListener {
    public final TaskMatterActivity taskMatterActivity;

    public TaskMatterCloseListener(TaskMatterActivity taskMatterActivity) {
        this.taskMatterActivity = taskMatterActivity;
    }

    @Override
    public void onClick(View view) {
        taskMatterActivity.finish();
    }
}
