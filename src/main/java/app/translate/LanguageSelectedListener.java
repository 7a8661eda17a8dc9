package app.translate;

import android.view.View;
import android.widget.AdapterView;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {

    public final EnglishSearchActivity activity;
    public LanguageSelectedListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected adapter item's string is mapped to the target language code read by the
        // translate tasks. The keyboard is hidden on every selection.
        EnglishSearchActivity.setSelectedLanguage(activity, activity.languageAdapter.getItem(position).toString());
        EnglishSearchActivity.updateLanguageCode(activity);
        EnglishSearchActivity.hideKeyboard(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
