/*
 * Hides the full-size photo preview and brings back the normal layout, hiding the preview's close
 * control.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrPhotoHideListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrPhotoHideListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onClick(View v) {
        // These three visibility changes are the exact inverse of those made by
        // OcrPhotoShowListener.
        OcrTranACtivity.getLookImage(ocrActivity).setVisibility(View.GONE);
        OcrTranACtivity.getThanLayout(ocrActivity).setVisibility(View.VISIBLE);
        OcrTranACtivity.getThanCloseLayout(ocrActivity).setVisibility(View.GONE);
    }
}
