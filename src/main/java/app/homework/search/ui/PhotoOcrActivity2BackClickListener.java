/*
 * Finishes PhotoOcrSearchActivity2 when its back control is clicked. This matches the other
 * finishing listeners for that screen, so any of those views dismisses it.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity2;

/**
 * Listener that finishes the PhotoOcrSearchActivity2.
 */
public class PhotoOcrActivity2BackClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity2 photoOcrActivity2;

    public PhotoOcrActivity2BackClickListener(PhotoOcrSearchActivity2 activity) {
        this.photoOcrActivity2 = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity2.finish();
    }
}
