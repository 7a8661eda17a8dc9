/*
 * Launches the OCR camera screen for a general photo, telling it where to save the picture, and
 * waits for its result.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import app.ocr.util.MiscUtils;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrCameraListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrCameraListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }


    // 缺省调用起Camera
    @Override
    public void onClick(View view) {

        // Started for result with request code 102, so the outcome returns to the OCR activity's
        // onActivityResult under that code.
        Intent intent = new Intent(ocrActivity, CameraActivity.class);
        intent.putExtra("outputFilePath", MiscUtils.getPicFile(ocrActivity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        // 调用相机拍照
        ocrActivity.startActivityForResult(intent, 102);
    }
}
