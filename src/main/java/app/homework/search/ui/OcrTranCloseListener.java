/*
 * Ends the OCR activity held since construction by calling finish on each click.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrTranCloseListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrTranCloseListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onClick(View view) {
        ocrActivity.finish();
    }
}
