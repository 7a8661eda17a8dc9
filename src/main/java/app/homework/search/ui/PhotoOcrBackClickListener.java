/*
 * Finishes PhotoOcrSearchActivity when its back control is clicked. This matches the close
 * listener for that screen, so either view dismisses it.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity;

/**
 * Listener that finishes the PhotoOcrSearchActivity.
 */
public class PhotoOcrBackClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity photoOcrActivity;

    public PhotoOcrBackClickListener(PhotoOcrSearchActivity activity) {
        this.photoOcrActivity = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity.finish();
    }
}
