/*
 * Opens the system image picker for the OCR activity, first asking for storage read permission
 * when the device requires it.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

public class OcrPickImageListener implements View.OnClickListener {
    public final OcrTranACtivity ocrActivity;

    public OcrPickImageListener(OcrTranACtivity ocrActivity) {
        this.ocrActivity = ocrActivity;
    }

    @Override
    public void onClick(View view) {
        // Runtime permission checks apply only from Android 6.0 (API 23); older versions grant the
        // permission at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int granted = ContextCompat.checkSelfPermission(ocrActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (granted != PackageManager.PERMISSION_GRANTED) {
                // Asks with request code 1000 and returns without opening the picker, so the user
                // must tap again after granting.
                ActivityCompat.requestPermissions(ocrActivity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ocrActivity.startActivityForResult(intent, 101);
    }
}
