/*
 * Acknowledge-dialog callback created by OcrResultListener. Positive finishes the search activity
 * that the owning listener holds, and negative leaves it open.
 */
package app.translate;

import app.dialog.AcknowledgeDialog;

public class DialogFinishCallback implements AcknowledgeDialog.AcknowledgeCallback {

    public final OcrResultListener owner;

    public DialogFinishCallback(OcrResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        owner.activity.finish();
    }

    @Override
    public void onNegative() {

    }
}
