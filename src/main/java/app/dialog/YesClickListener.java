/*
 * Forwards a yes-button click to the ConfirmDialog's current positive callback, read at click
 * time; with none set, the click does nothing.
 */
package app.dialog;

import android.view.View;

public class YesClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public YesClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getPositiveCallback(this.dialog) != null) {
            ConfirmDialog.getPositiveCallback(this.dialog).onPositive();
        }
    }
}
