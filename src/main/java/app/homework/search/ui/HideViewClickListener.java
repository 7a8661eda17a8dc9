/*
 * Hides the main activity's exit layout on click. GONE also frees the layout space, unlike
 * INVISIBLE, so neighbouring views move into it.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.Main;

/**
 * Listener to hide the exit layout view.
 */
public class HideViewClickListener implements View.OnClickListener {

    private final Main mainActivity;

    public HideViewClickListener(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Main.getExitLayout(mainActivity).setVisibility(View.GONE);
    }
}
