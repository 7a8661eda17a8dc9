/*
 * Click handler for PhotoOcrSearchActivity1 that ignores every click. The activity passed to the
 * constructor is not stored.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity1;

/**
 * Click listener that does nothing.
 */
public class PhotoOcrActivity1NoOpClickListener implements View.OnClickListener {

    public PhotoOcrActivity1NoOpClickListener(PhotoOcrSearchActivity1 activity) {}

    @Override
    public void onClick(View v) {
        // No operation
    }
}
