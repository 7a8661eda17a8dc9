package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.Main;

/**
 * Listener that exits the application.
 */
public class ExitClickListener implements View.OnClickListener {

    /**
     * Ends the whole process at once; activity lifecycle callbacks such as onDestroy do not run.
     */
    public ExitClickListener(Main main) {

    }

    @Override
    public void onClick(View view) {
        // Ends the whole process at once. Lifecycle callbacks such as onDestroy are not guaranteed
        // to run.
        System.exit(0); // Terminates the process
    }
}
