/*
 * Shows the captured image in the look-image view, hides the panel and shows the close layout.
 * OcrPanelResetClick reverses these three visibility changes.
 */
package app.homework.search.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrImageShowClick implements View.OnClickListener {
    public final OcrCreamerACtivity activity;

    public OcrImageShowClick(OcrCreamerACtivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        // With no image path yet, the click does nothing. Otherwise the bitmap is decoded from the
        // file again on each click, on the UI thread.
        if (OcrCreamerACtivity.getImagePath(activity) != null) {
            OcrCreamerACtivity.getLookImage(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity.getThanLayout(activity).setVisibility(View.GONE);
            OcrCreamerACtivity.getThanCloseLayout(activity).setVisibility(View.VISIBLE);
            OcrCreamerACtivity.getLookImage(activity).setImageBitmap(BitmapFactory.decodeFile(OcrCreamerACtivity.getImagePath(activity)));
        }
    }
}
