package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.Main;

/**
 * Click listener that does nothing.
 */
public class MainNoOpClickListener implements View.OnClickListener {

    /**
     * The activity argument is not kept.
     */
    public MainNoOpClickListener(Main main) {}

    @Override
    public void onClick(View v) {
        // No operation
    }
}
