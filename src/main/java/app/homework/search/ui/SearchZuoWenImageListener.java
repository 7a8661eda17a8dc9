/*
 * Click listener that makes the preview image and thanCloseImage visible and loads the stored
 * image file into the preview; with no path set, a click does nothing.
 */
package app.homework.search.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/** 点击后显示已拍摄的图片 */
public class SearchZuoWenImageListener implements View.OnClickListener {
    public final SearchZuoWenActivity activity;

    public SearchZuoWenImageListener(SearchZuoWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(SearchZuoWenActivity.getImagePath(activity) != null) {
            SearchZuoWenActivity.getPreviewImage(activity).setVisibility(View.VISIBLE);
            activity.thanCloseImage.setVisibility(View.VISIBLE);
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
            // which leaves the preview visible but empty.
            SearchZuoWenActivity.getPreviewImage(activity).setImageBitmap(BitmapFactory.decodeFile(SearchZuoWenActivity.getImagePath(activity)));
        }
    }
}
