/*
 * Applies recognised OCR text to OcrCreamerACtivity on the looper of the thread that created this
 * handler. OcrCallback builds the handler with the joined words and installs it. Only message 10
 * does anything; other what values get just the base handling.
 */
package app.homework.search.ui;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrResultHandler extends Handler {
    public final OcrCallback owner;
    public final StringBuilder resultText;

    public OcrResultHandler(
        OcrCallback owner, StringBuilder resultText) {
        this.owner = owner;
        this.resultText = resultText;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            OcrCreamerACtivity.getInfoTextView(this.owner.activity).setText(this.resultText);
            OcrCreamerACtivity.getLookImage(this.owner.activity)
                    .setImageBitmap(BitmapFactory.decodeFile(OcrCreamerACtivity.getImagePath(this.owner.activity)));
            // Fires the listeners bound to the start-search view and then the panel, in that
            // order. This happens before the empty check below, so those listeners already see the
            // new text.
            OcrCreamerACtivity.getStartSearchView(this.owner.activity).performClick();
            OcrCreamerACtivity.getThanLayout(this.owner.activity).performClick();
            Log.i("info==", resultText + "");
            // Empty recognised text shows the no-result panel (0 = VISIBLE) and hides the general
            // panel (8 = GONE).
            if (OcrCreamerACtivity.getInfoTextView(this.owner.activity).getText().toString().isEmpty()) {
                OcrCreamerACtivity.getNoResultLayout(this.owner.activity).setVisibility(View.VISIBLE);
                OcrCreamerACtivity.getGeneralLayout(this.owner.activity).setVisibility(View.GONE);
            }
        }
    }
}
