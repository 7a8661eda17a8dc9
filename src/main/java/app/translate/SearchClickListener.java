/*
 * On click, shows the activity's helper and then runs SearchTask on a new thread, so the search
 * work stays off the main thread.
 */
package app.translate;

import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class SearchClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public SearchClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        EnglishSearchActivity.getHelper(activity).show();
        new Thread(new SearchTask(this)).start();
    }
}
