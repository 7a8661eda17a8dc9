/*
 * Handles the explanation dialog that CameraPermissionClick shows when a camera permission is
 * missing. Declining does nothing, so the click that opened the dialog gets no further answer.
 */
package app.homework.search.ui;

import androidx.core.app.ActivityCompat;

import app.dialog.PermissionDialog;
import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class CameraPermissionRequestCallback implements PermissionDialog.PermissionCallback {
    public final CameraPermissionClick owner;

    public CameraPermissionRequestCallback(CameraPermissionClick owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        // Requests every entry of the shared permissions list in one call, with request code 1 for
        // the activity's permission result callback.
        ActivityCompat.requestPermissions(this.owner.activity, SearchZuoWenActivity.permissions, 1);
    }

    @Override
    public void onNegative() {
    }
}
