/*
 * Click listener that finishes the SearchZuoWenActivity it was built with, closing that screen on
 * any click of the view.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/** 点击后关闭作文搜索页 */
public class SearchZuoWenCloseListener implements View.OnClickListener {
    public final SearchZuoWenActivity activity;

    public SearchZuoWenCloseListener(SearchZuoWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
