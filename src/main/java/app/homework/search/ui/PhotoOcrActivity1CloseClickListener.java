/*
 * Finishes PhotoOcrSearchActivity1 when its close control is clicked, removing it from the back
 * stack just as that screen's back listener does.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity1;

/**
 * Listener that finishes the PhotoOcrSearchActivity1.
 */
public class PhotoOcrActivity1CloseClickListener implements View.OnClickListener {

    private final PhotoOcrSearchActivity1 photoOcrActivity1;

    public PhotoOcrActivity1CloseClickListener(PhotoOcrSearchActivity1 activity) {
        this.photoOcrActivity1 = activity;
    }

    @Override
    public void onClick(View v) {
        photoOcrActivity1.finish();
    }
}
