/*
 * Finishes the OCR activity given at construction when the bound view is clicked.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrTranBackListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrTranBackListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onClick(View v) {
        ocrActivity.finish();
    }
}
