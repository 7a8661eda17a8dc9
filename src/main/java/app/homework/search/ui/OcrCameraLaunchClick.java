/*
 * Opens CameraActivity to capture into the app's picture file, with content type "general". The
 * picture returns to the activity's onActivityResult under request code 102.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import app.ocr.util.MiscUtils;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrCameraLaunchClick implements View.OnClickListener {
    public final OcrCreamerACtivity activity;

    public OcrCameraLaunchClick(OcrCreamerACtivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, CameraActivity.class);
        // The file is handed over as an absolute path string, so the camera screen writes to that
        // exact location.
        intent.putExtra("outputFilePath", MiscUtils.getPicFile(this.activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 102);
    }
}
