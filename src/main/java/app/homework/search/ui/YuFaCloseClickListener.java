/*
 * Finishes YuFaActivity when its close control is clicked, returning the user to the screen below
 * it in the back stack.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.YuFaActivity;

/**
 * Listener that finishes the YuFaActivity.
 */
public class YuFaCloseClickListener implements View.OnClickListener {

    private final YuFaActivity yuFaActivity;

    public YuFaCloseClickListener(YuFaActivity activity) {
        this.yuFaActivity = activity;
    }

    @Override
    public void onClick(View v) {
        yuFaActivity.finish();
    }
}
