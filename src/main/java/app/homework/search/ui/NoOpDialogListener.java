package app.homework.search.ui;

import android.content.DialogInterface;

import com.talvalia.myhomeworksearch.Main;

/**
 * Listener that does nothing when a dialog button is clicked.
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener {

    /**
     * Pressing the button only closes the dialog.
     */
    public NoOpDialogListener(Main activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No operation
    }
}
