/*
 * Answers the quota dialog that OcrCallback shows for error code 17. Confirming finishes the OCR
 * activity, and dismissing leaves it open.
 */
package app.homework.search.ui;

import app.dialog.AcknowledgeDialog;

public class OcrDialogCallback implements AcknowledgeDialog.AcknowledgeCallback {
    public final OcrCallback owner;

    public OcrDialogCallback(OcrCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        this.owner.activity.finish();
    }

    @Override
    public void onNegative() {
    }
}
