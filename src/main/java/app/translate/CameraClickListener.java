/*
 * Opens the camera screen for the search activity. A click builds an Intent for CameraActivity
 * that carries an output file path and a content type, then starts it for a result.
 */
package app.translate;

import android.content.Intent;
import android.view.View;

import app.ocr.util.MiscUtils;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class CameraClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public CameraClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The path comes from MiscUtils.getPicFile on the Application, so the camera screen is
        // given that file to write its picture to.
        intent.putExtra("outputFilePath",
                MiscUtils.getPicFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        // When the camera screen finishes, Android passes 102 back as the request code to the
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 102);
    }
}
