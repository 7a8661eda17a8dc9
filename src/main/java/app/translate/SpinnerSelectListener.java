/*
 * When a language is picked in the spinner, stores that item's text as the activity's selected
 * language, then has the activity recompute its language code. This order makes the code come from
 * the new choice.
 */
package app.translate;

import android.view.View;
import android.widget.AdapterView;

import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;

public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final WordTranslateActivity activity;

    public SpinnerSelectListener(WordTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        WordTranslateActivity.setSelectedLanguage(activity, activity.languageAdapter.getItem(position).toString());
        WordTranslateActivity.updateLanguageCode(activity);
    }

    /**
     * No selection leaves the previously chosen language in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
