/*
 * A click handler that closes the word-translation screen by finishing the activity it was given.
 */
package app.translate;

import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;

public class CloseWordTranslateClickListener implements View.OnClickListener {
    public final WordTranslateActivity activity;

    public CloseWordTranslateClickListener(WordTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
