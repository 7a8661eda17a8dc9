/*
 * Forwards a no-button click to the ConfirmDialog's current negative callback, read at click time;
 * with none set, the click does nothing.
 */
package app.dialog;

import android.view.View;

public class NoClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public NoClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getNegativeCallback(this.dialog) != null) {
            ConfirmDialog.getNegativeCallback(this.dialog).onNegative();
        }
    }
}
