/*
 * Receives the outcome of an OCR request made for OcrCreamerACtivity and turns it into screen
 * state. Errors switch panels at once. A result is stored in a new OcrResultHandler installed on
 * the activity, which fills the views once it receives message 10.
 */
package app.homework.search.ui;

import android.util.Log;
import android.view.View;

import app.dialog.AcknowledgeDialog;
import app.ocr.sdk.ErrorCallback;
import app.ocr.sdk.exception.OcrException;
import app.ocr.sdk.model.OcrResult;
import app.ocr.sdk.model.OcrWord;
import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrCallback implements ErrorCallback {
    public final OcrCreamerACtivity activity;

    public OcrCallback(OcrCreamerACtivity ac) {
        activity = ac;
    }

    @Override
    public void onError(OcrException e) {
        Log.i("Tag=", "" + e.getMessage());
        // Code 17 shows the general panel plus a dialog whose confirm button finishes the
        // activity. Any other code shows the no-result panel with the exception message as its
        // text.
        if (e.code == 17) {
            OcrCreamerACtivity.getNoResultLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity.getGeneralLayout(activity).setVisibility(View.VISIBLE);
            AcknowledgeDialog dialog = new AcknowledgeDialog();
            dialog.show(activity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！", new OcrDialogCallback(this));
        } else {
            OcrCreamerACtivity.getNoResultLayout(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity.getGeneralLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity.getInfoTextView(activity).setText(e.getMessage());
        }
    }

    @Override
    public void onResult(Object result) {
        OcrResult ocrResult = (OcrResult) result;
        StringBuilder resultText = new StringBuilder();

        // Each word is followed by a newline, so words "a" and "b" give "a\nb\n", and a result
        // with no words gives an empty string.
        for (OcrWord word : ocrResult.words) {
            resultText.append(word.text);
            resultText.append("\n");
        }
        OcrCreamerACtivity.getLoadSpot(activity).performClick();
        OcrCreamerACtivity.setHandler(activity, new OcrResultHandler(this, resultText));
    }
}
