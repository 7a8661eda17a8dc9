/*
 * Closes the opinion screen on click by finishing its activity, which returns the user to the
 * activity beneath it in the back stack.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OpinionActivity;

/**
 * Listener that finishes the OpinionActivity.
 */
public class OpinionCloseClickListener implements View.OnClickListener {

    private final OpinionActivity opinionActivity;

    public OpinionCloseClickListener(OpinionActivity activity) {
        this.opinionActivity = activity;
    }

    @Override
    public void onClick(View v) {
        opinionActivity.finish();
    }
}
