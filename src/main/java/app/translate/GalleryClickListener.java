/*
 * Opens the system image picker so the user can choose a photo. On API 23 and above it first asks
 * for read-storage permission if that permission is not yet granted.
 */
package app.translate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class GalleryClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public GalleryClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 the check is skipped, because permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            // After the request, onClick returns without opening the picker, so a later click is
            // needed once the permission is granted.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 101 comes back to the activity's onActivityResult, with the chosen image's
        // URI in the result data.
        activity.startActivityForResult(intent, 101);
    }
}
