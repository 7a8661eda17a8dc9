/*
 * Clears the recognised text and hides both the no-result and the general panel, so neither is
 * shown afterwards.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class SearchZuoWenClearClick implements View.OnClickListener {
    
    public final SearchZuoWenActivity activity;
    
    public SearchZuoWenClearClick(SearchZuoWenActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        // The text is reset only when it is non-empty, but both panels are hidden on every click.
        if (!SearchZuoWenActivity.getInfoTextView(activity).getText().toString().isEmpty()) {
            SearchZuoWenActivity.getInfoTextView(activity).setText("");
        }

        SearchZuoWenActivity.getNoResultLayout(activity).setVisibility(View.GONE);
        SearchZuoWenActivity.getGeneralLayout(activity).setVisibility(View.GONE);
    }
}
