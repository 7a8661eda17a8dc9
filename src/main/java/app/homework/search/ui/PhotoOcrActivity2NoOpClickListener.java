/*
 * Click handler for PhotoOcrSearchActivity2 that ignores every click. The activity passed to the
 * constructor is not stored.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity2;

/**
 * Click listener that does nothing.
 */
public class PhotoOcrActivity2NoOpClickListener implements View.OnClickListener {

    public PhotoOcrActivity2NoOpClickListener(PhotoOcrSearchActivity2 activity) {}

    @Override
    public void onClick(View v) {
        // No operation
    }
}
