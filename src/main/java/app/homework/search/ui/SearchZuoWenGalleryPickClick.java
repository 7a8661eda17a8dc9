/*
 * Starts a gallery image pick for SearchZuoWenActivity, first checking storage read access on API
 * 23 and up.
 */
package app.homework.search.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class SearchZuoWenGalleryPickClick implements View.OnClickListener {
    public final SearchZuoWenActivity activity;

    public SearchZuoWenGalleryPickClick(SearchZuoWenActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int check = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            // Without the grant, the click only asks for it under request code 1000 and returns,
            // so the pick needs a second click once access is allowed.
            if (check != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chosen image comes back under request code 101. Below API 23 the pick starts with no
        // check, since permissions are granted at install there.
        activity.startActivityForResult(intent, 101);

    }

}
