/*
 * Finishes PhotoOcrSearchActivity2 on click, removing it from the back stack. It behaves the same
 * as the back and close listeners for that screen.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity2;

/**
 * Listener that finishes the PhotoOcrSearchActivity2.
 */
public class PhotoOcrActivity2ClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity2 photoOcrActivity2;

    public PhotoOcrActivity2ClickListener(PhotoOcrSearchActivity2 activity) {
        this.photoOcrActivity2 = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity2.finish();
    }
}
