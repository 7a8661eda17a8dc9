/*
 * Finishes PhotoOcrSearchActivity2 when its close control is clicked, returning the user to the
 * activity beneath it in the back stack.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity2;

/**
 * Listener that finishes the PhotoOcrSearchActivity2.
 */
public class PhotoOcrActivity2CloseClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity2 photoOcrActivity2;

    public PhotoOcrActivity2CloseClickListener(PhotoOcrSearchActivity2 activity) {
        this.photoOcrActivity2 = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity2.finish();
    }
}
