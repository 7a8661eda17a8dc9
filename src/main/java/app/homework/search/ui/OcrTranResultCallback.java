/*
 * Receives the outcome of an OCR request for the OCR activity. A result is joined into text and
 * handed to a new OcrTranResultHandler installed on the activity; an error either shows the
 * daily-quota dialog or shows the no-result layout with the error message.
 */
package app.homework.search.ui;

import app.ocr.sdk.ErrorCallback;
import app.ocr.sdk.exception.OcrException;
import app.ocr.sdk.model.OcrResult;
import app.ocr.sdk.model.OcrWord;

import android.util.Log;
import android.view.View;

import app.dialog.AcknowledgeDialog;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrTranResultCallback implements ErrorCallback {
    public final OcrTranACtivity ocrActivity;

    public OcrTranResultCallback(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onResult(Object result) {
        // Assumes the SDK passes an OcrResult; any other type throws ClassCastException here.
        OcrResult ocrResult = (OcrResult) result;

        StringBuilder stringBuilder = new StringBuilder();
        // Each word goes on its own line with a trailing newline, so words x and y become x,
        // newline, y, newline; no words give empty text.
        for (OcrWord word : ocrResult.words) {
            stringBuilder.append(word.text).append("\n");
        }

        // Clicks the load view first, then installs an OcrTranResultHandler built with the
        // joined text.
        OcrTranACtivity.getLoadSpot(ocrActivity).performClick();
        OcrTranACtivity.setHandler(ocrActivity, new OcrTranResultHandler(this, stringBuilder));
    }

    @Override
    public void onError(OcrException e) {
        Log.i("Tag=", "" + e.getMessage());
        // error code 17: daily free recognition quota used up
        if (e.code == 17) {
            OcrTranACtivity.getNoResultLayout(ocrActivity).setVisibility(View.GONE);
            OcrTranACtivity.getGeneralLayout(ocrActivity).setVisibility(View.VISIBLE);
            AcknowledgeDialog dialog = new AcknowledgeDialog();
            dialog.show(ocrActivity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！", new OcrQuotaDialogListener(this));
        } else {
            // Any other error code shows the no-result layout and puts the exception message in
            // the info text view.
            OcrTranACtivity.getNoResultLayout(ocrActivity).setVisibility(View.VISIBLE);
            OcrTranACtivity.getGeneralLayout(ocrActivity).setVisibility(View.GONE);
            OcrTranACtivity.getInfoTextView(ocrActivity).setText(e.getMessage());
        }
    }
}
