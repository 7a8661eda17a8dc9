package app.dialog;

public class RewardLaterListener implements ConfirmDialog.NegativeCallback {
    public final ChoiceDialog.ChoiceCallback callback;
    public final ChoiceDialog owner;

    public RewardLaterListener(ChoiceDialog owner, ChoiceDialog.ChoiceCallback callback) {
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
