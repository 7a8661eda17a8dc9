/*
 * Finishes PhotoOcrSearchActivity when its close control is clicked, removing it from the back
 * stack just as the back listener does.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity;

/**
 * Listener that finishes the PhotoOcrSearchActivity.
 */
public class PhotoOcrCloseClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity photoOcrActivity;

    public PhotoOcrCloseClickListener(PhotoOcrSearchActivity activity) {
        this.photoOcrActivity = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity.finish();
    }
}
