/*
 * Retries by simulating a click on the OCR activity's camera button, so it runs exactly the same
 * handler as a real tap on it.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrTranRetryListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrTranRetryListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }


    @Override
    public void onClick(View v) {
        OcrTranACtivity.getCameraButton(ocrActivity).performClick(); }
}
