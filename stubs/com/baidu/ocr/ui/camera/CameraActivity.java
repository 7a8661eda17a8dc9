// Stand-in for the Baidu OCR camera screen (a device's screen that can't be had here): it takes no photo.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * With no camera to take a photo, it returns RESULT_CANCELED at once.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
