/*
 * Shows the OCR activity's helper, then runs OcrTranStartTask on a new background thread so the
 * work does not block the UI thread.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrTranStartListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrTranStartListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onClick(View view) {
        OcrTranACtivity.getHelper(ocrActivity).show();
        new Thread(new OcrTranStartTask(this)).start();
    }
}
