// Stand-in for the Baidu OCR camera screen (a device's screen that can't be had here): it takes no photo.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Takes the extras outputFilePath and contentType; with no camera to write a photo to
 * outputFilePath it returns RESULT_CANCELED at once.
 */
public class CameraActivity extends Activity {
    public String outputFilePath;
    public String contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outputFilePath = getIntent().getStringExtra("outputFilePath");
        contentType = getIntent().getStringExtra("contentType");
        setResult(RESULT_CANCELED);
        finish();
    }
}
