/*
 * Fills OcrTranACtivity's text view through the owner callback's activity reference. The text is
 * set first and then read back. An empty builder therefore ends with the no-result panel shown and
 * the general panel hidden, while non-empty text leaves both panels as they were.
 */
package app.homework.search.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

/**
 * Shows recognised text on the OcrTranACtivity screen when a message with what == 10 arrives.
 */
public class OcrTranResultHandler extends Handler {
    public final OcrTranResultCallback owner;
    public final StringBuilder resultText;

    public OcrTranResultHandler(OcrTranResultCallback owner, StringBuilder resultText) {
        this.owner = owner;
        this.resultText = resultText;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages other than 10 get only the base handling.
        if (msg.what == 10) {
            OcrTranACtivity.getInfoTextView(owner.ocrActivity).setText(this.resultText);
            Log.i("info==", resultText + "");
            if (OcrTranACtivity.getInfoTextView(owner.ocrActivity).getText().toString().isEmpty()) {
                OcrTranACtivity.getNoResultLayout(owner.ocrActivity).setVisibility(View.VISIBLE);
                OcrTranACtivity.getGeneralLayout(owner.ocrActivity).setVisibility(View.GONE);
            }
        }
    }
}
