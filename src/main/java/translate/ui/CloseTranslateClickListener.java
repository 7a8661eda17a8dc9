/*
 * Closes the translation screen on click by calling finish on the activity given to the
 * constructor, which the listener keeps in a public final field.
 */
package translate.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.translateutil.TranMianactivity;

/**
 * Closes the translation screen.
 */
public class CloseTranslateClickListener implements View.OnClickListener {

    public CloseTranslateClickListener(final TranMianactivity translateActivity) {
        this.translateActivity = translateActivity;
    }


    @Override
    public void onClick(View v) {
        translateActivity.finish();
    }


    public final TranMianactivity translateActivity;

}
