package app.homework.search.ui;

import a.b.b.a.b.c;
import a.b.b.a.b.d;
import a.b.b.a.f;

import android.util.Log;
import android.view.View;

import app.dialog.AcknowledgeDialog;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

/**
 * Receives the outcome of a recognition call and updates OcrTranACtivity with either the text or
 * an error.
 */
public class OcrResultCallback2 implements f {
    public final OcrTranACtivity ocrActivity;

    public OcrResultCallback2(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void a(Object result) {
        // The cast throws ClassCastException if the result is of any other type.
        c result1 = (c) result;

        // A newline follows each word's text, so the two words "ab" and "cd" give "ab\ncd\n",
        // trailing newline included.
        StringBuilder stringBuilder = new StringBuilder();
        for (d word : result1.a) {
            stringBuilder.append(word.a).append("\n");
        }

        // Clicks the load view first, then installs a TranslationResultHandler built with the
        // joined text.
        OcrTranACtivity.getLoadSpot(ocrActivity).performClick();
        OcrTranACtivity.setHandler(ocrActivity, new TranslationResultHandler(this, stringBuilder));
    }

    @Override
    public void a(a.b.b.a.a.a_2 e) {
        Log.i("Tag=", "" + e.getMessage());
        // error code 17: daily free recognition quota used up
        if (e.a == 17) {
            OcrTranACtivity.getNoResultLayout(ocrActivity).setVisibility(View.GONE);
            OcrTranACtivity.getGeneralLayout(ocrActivity).setVisibility(View.VISIBLE);
            AcknowledgeDialog dialog = new AcknowledgeDialog();
            dialog.show(ocrActivity, "温馨提示：", "很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！", new OcrQuotaDialogListener(this));
        } else {
            // Any other code shows the no-result layout, with the exception message as its text.
            OcrTranACtivity.getNoResultLayout(ocrActivity).setVisibility(View.VISIBLE);
            OcrTranACtivity.getGeneralLayout(ocrActivity).setVisibility(View.GONE);
            OcrTranACtivity.getInfoTextView(ocrActivity).setText(e.getMessage());
        }
    }
}
