/*
 * Sets the toolbar's navigation icon to the head drawable on each click. Only the toolbar is kept;
 * the Main argument is not stored.
 */
package app.homework.search.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.R;

/**
 * Listener that sets the toolbar navigation icon.
 */
public class ToolbarIconClickListener implements View.OnClickListener {

    private final Toolbar toolbar;

    public ToolbarIconClickListener(Main mainActivity, Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        toolbar.setNavigationIcon(R.drawable.head);
    }
}
