/*
 * Opens WebActivity for a tapped list row. It passes the page URL stored at the row's index, along
 * with the index itself.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.IconTextItem;

import com.talvalia.myhomeworksearch.WebActivity;
import com.talvalia.myhomeworksearch.YuFaActivity;

/**
 * Item click listener for the grammar list.
 */
public class YuFaItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private final YuFaActivity yuFaActivity;

    public YuFaItemClickListener(YuFaActivity activity) {
        this.yuFaActivity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        IconTextItem selectedGrammarItem = (IconTextItem) YuFaActivity.getGrammarList(yuFaActivity).get(position);
        Intent webIntent = new Intent(yuFaActivity, WebActivity.class);
        webIntent.putExtra("privateRule", false);
        // The URL array needs an entry for every list position. A row at index 3 loads the fourth
        // URL, and an array shorter than the list would throw.
        webIntent.putExtra("url", YuFaActivity.getPageUrls(yuFaActivity)[position]);
        webIntent.putExtra("position", position);
        yuFaActivity.startActivity(webIntent);
    }
}
