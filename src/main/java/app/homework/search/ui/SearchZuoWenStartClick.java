/*
 * Shows the activity's dialog helper, then runs SearchZuoWenTask on a new thread, so the long work
 * stays off the click's thread.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class SearchZuoWenStartClick implements View.OnClickListener {

    public final SearchZuoWenActivity activity;

    public SearchZuoWenStartClick(SearchZuoWenActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        SearchZuoWenActivity.getDialogHelper(activity).show();
        Thread longTask = new Thread(new SearchZuoWenTask(this));
        longTask.start();
    }
}
