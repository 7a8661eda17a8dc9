/*
 * Closes the OCR activity when the quota dialog's positive button is pressed, reaching it through
 * the owning result callback; negative does nothing.
 */
package app.homework.search.ui;

import app.dialog.AcknowledgeDialog;

public class OcrQuotaDialogListener implements AcknowledgeDialog.AcknowledgeCallback {
    public final OcrTranResultCallback owner;
    public OcrQuotaDialogListener(OcrTranResultCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        owner.ocrActivity.finish();
    }
}
