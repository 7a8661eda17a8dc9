/*
 * Forwards a negative choice to the optional callback, then dismisses the owner's dialog.
 */
package app.dialog;

public class PolicyExitListener implements ConfirmDialog.NegativeCallback {
    public final ChoiceDialog.ChoiceCallback callback;
    public final ChoiceDialog owner;

    public PolicyExitListener(ChoiceDialog owner, ChoiceDialog.ChoiceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNegative() {
        if (this.callback != null) {
            this.callback.onNegative();
        }
        // Dismissal happens only after the callback returns; owner.dialog must be non-null here.
        this.owner.dialog.dismiss();
    }
}
