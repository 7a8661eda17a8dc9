/*
 * Reverses OcrImageShowClick: it hides the image view, shows the panel again and hides the close
 * layout. The decoded bitmap stays set on the hidden view.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrPanelResetClick implements View.OnClickListener {
    public final OcrCreamerACtivity activity;

    public OcrPanelResetClick(OcrCreamerACtivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        OcrCreamerACtivity.getLookImage(activity).setVisibility(View.GONE);
        OcrCreamerACtivity.getThanLayout(activity).setVisibility(View.VISIBLE);
        OcrCreamerACtivity.getThanCloseLayout(activity).setVisibility(View.GONE);
    }
}
