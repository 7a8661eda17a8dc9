/*
 * Finishes PhotoOcrSearchActivity1 when its back control is clicked. This matches the close
 * listener for the same screen, so either view dismisses it.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity1;

/**
 * Listener that finishes the PhotoOcrSearchActivity1.
 */
public class PhotoOcrActivity1BackClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity1 photoOcrActivity1;

    public PhotoOcrActivity1BackClickListener(PhotoOcrSearchActivity1 activity) {
        this.photoOcrActivity1 = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity1.finish();
    }
}
