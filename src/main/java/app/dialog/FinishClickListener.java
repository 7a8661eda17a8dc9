/*
 * Click handler that finishes the ShareActivity it was built with, closing that screen.
 */
package app.dialog;

import android.view.View;

import com.talvalia.myhomeworksearch.util.ShareActivity;

public class FinishClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public FinishClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
