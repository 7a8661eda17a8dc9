package app.dialog;

import android.app.Dialog;

/**
 * A dialog to be dismissed later, when DismissRunnable runs.
 */
public class DeferredTask {
    public Dialog dialog;

    public static void execute(DeferredTask task) {
        task.dialog.dismiss();
    }
}
