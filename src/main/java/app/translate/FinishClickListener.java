/*
 * Ends the search activity when clicked by calling finish.
 */
package app.translate;

import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class FinishClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public FinishClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
