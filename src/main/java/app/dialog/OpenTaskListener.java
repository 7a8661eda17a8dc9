/*
 * Click handler that starts TaskMatterActivity from its ShareActivity, which is not finished and
 * so stays beneath it.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.TaskMatterActivity;
import com.talvalia.myhomeworksearch.util.ShareActivity;

public class OpenTaskListener implements View.OnClickListener {
    public final ShareActivity activity;

    public OpenTaskListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, TaskMatterActivity.class);
        this.activity.startActivity(intent);
    }
}
