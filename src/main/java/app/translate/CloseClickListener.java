/*
 * Closes the search activity when clicked by calling finish, which removes it from the back stack.
 */
package app.translate;

import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class CloseClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public CloseClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
