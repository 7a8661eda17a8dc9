/*
 * Acknowledge-dialog callback that, on confirm, finishes the SearchZuoWenActivity held by the
 * given OcrResultCallback; the negative action leaves the activity open.
 */
package app.homework.search.ui;

import app.dialog.AcknowledgeDialog;

public class SearchZuoWenFinishCallback implements AcknowledgeDialog.AcknowledgeCallback {
    public final OcrResultCallback callback;

    public SearchZuoWenFinishCallback(
            OcrResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPositive() {
        callback.activity.finish();
    }

    @Override
    public void onNegative() {}
}
