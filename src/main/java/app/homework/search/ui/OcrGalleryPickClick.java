/*
 * Lets the user pick a gallery image for OCR, first checking storage read access on API 23 and up.
 */
package app.homework.search.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrGalleryPickClick implements View.OnClickListener {
    public final OcrCreamerACtivity activity;

    public OcrGalleryPickClick(OcrCreamerACtivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int check = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            // Without the grant, the click only requests the permission under code 1000 and
            // returns. Nothing here resumes the pick, so the user must click again after granting.
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image returns to the activity under request code 101. Below API 23 the pick
        // starts with no check.
        activity.startActivityForResult(intent, 101);
    }
}
