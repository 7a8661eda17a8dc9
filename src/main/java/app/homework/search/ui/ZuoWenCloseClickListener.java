/*
 * Finishes ZuoWenActivity when its close control is clicked, so the user returns to the activity
 * below it in the back stack.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.ZuoWenActivity;

/**
 * Listener that finishes the ZuoWenActivity.
 */
public class ZuoWenCloseClickListener implements View.OnClickListener {

    private final ZuoWenActivity zuoWenActivity;

    public ZuoWenCloseClickListener(ZuoWenActivity activity) {
        this.zuoWenActivity = activity;
    }

    @Override
    public void onClick(View v) {
        zuoWenActivity.finish();
    }
}
