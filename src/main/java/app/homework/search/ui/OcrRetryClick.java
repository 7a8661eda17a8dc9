/*
 * Retries capture by forwarding the click to the activity's camera button, so that button's own
 * listener runs again.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrRetryClick implements View.OnClickListener {
    public final OcrCreamerACtivity activity;

    public OcrRetryClick(OcrCreamerACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OcrCreamerACtivity.getCameraButton(activity).performClick();
    }
}
