/*
 * Receives the choice made in PolicyRefuseListener's follow-up prompt. onPositive shows the
 * dismissed policy dialog again. onNegative dismisses it and reports onChoice(false) when a
 * callback is set.
 */
package app.dialog;

public class ChoiceDialogCallback implements ChoiceDialog.ChoiceCallback {
    public final PolicyRefuseListener owner;

    public ChoiceDialogCallback(PolicyRefuseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative() {
        this.owner.dialog.dismiss();
        if (this.owner.callback != null) {
            this.owner.callback.onChoice(false);
        }
    }

    @Override
    public void onPositive() {
        this.owner.dialog.show();
    }
}
