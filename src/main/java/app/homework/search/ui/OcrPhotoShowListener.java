/*
 * Shows the stored photo full size in the preview image, swapping the normal layout for the
 * preview and its close control.
 */
package app.homework.search.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrPhotoShowListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrPhotoShowListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onClick(View view) {
        // With no image path set nothing changes, so the click is ignored until the activity holds
        // a path.
        if (OcrTranACtivity.getImagePath(ocrActivity) != null) {
            OcrTranACtivity.getLookImage(ocrActivity).setVisibility(View.VISIBLE);
            OcrTranACtivity.getThanLayout(ocrActivity).setVisibility(View.GONE);
            OcrTranACtivity.getThanCloseLayout(ocrActivity).setVisibility(View.VISIBLE);
            OcrTranACtivity.getLookImage(ocrActivity).setImageBitmap(BitmapFactory.decodeFile(OcrTranACtivity.getImagePath(ocrActivity)));
        }
    }
}
