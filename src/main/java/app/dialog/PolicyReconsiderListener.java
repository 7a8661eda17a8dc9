/*
 * Forwards a positive choice to the optional callback, then dismisses the owner's dialog.
 */
package app.dialog;

public class PolicyReconsiderListener implements ConfirmDialog.PositiveCallback {
    public final ChoiceDialog.ChoiceCallback callback;
    public final ChoiceDialog owner;

    public PolicyReconsiderListener(ChoiceDialog owner, ChoiceDialog.ChoiceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onPositive() {
        if (this.callback != null) {
            this.callback.onPositive();
        }
        // Dismissal happens only after the callback returns; owner.dialog must be non-null here.
        this.owner.dialog.dismiss();
    }
}
