/*
 * Negative handler for ChoiceDialog. It calls the callback's onNegative when one is set, then
 * dismisses the dialog, so the callback runs while the dialog still shows.
 */
package app.dialog;

public class TaskLaterListener implements ConfirmDialog.NegativeCallback {
    public final ChoiceDialog.ChoiceCallback callback;
    public final ChoiceDialog owner;

    public TaskLaterListener(ChoiceDialog owner, ChoiceDialog.ChoiceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNegative() {
        if (this.callback != null) {
            this.callback.onNegative();
        }
        this.owner.dialog.dismiss();
    }
}
