/*
 * Click handler for PhotoOcrSearchActivity that ignores every click. The constructor's activity
 * argument is not stored.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity;

/**
 * Click listener that does nothing.
 */
public class PhotoOcrNoOpClickListener implements View.OnClickListener {

    public PhotoOcrNoOpClickListener(PhotoOcrSearchActivity activity) {}

    @Override
    public void onClick(View v) {
        // No operation
    }
}
