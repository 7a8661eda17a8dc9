/*
 * Click listener that hides thanCloseImage and the preview image of SearchZuoWenActivity,
 * reversing what SearchZuoWenImageListener makes visible.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/** 点击后隐藏图片预览 */
public class SearchZuoWenHideListener implements View.OnClickListener {
    public final SearchZuoWenActivity activity;

    public SearchZuoWenHideListener(SearchZuoWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.thanCloseImage.setVisibility(View.GONE);
        SearchZuoWenActivity.getPreviewImage(activity).setVisibility(View.GONE);
    }
}
