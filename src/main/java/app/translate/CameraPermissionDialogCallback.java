/*
 * Dialog callback owned by CameraPermissionCheckListener. The positive button requests every
 * permission in the activity's REQUIRED_PERMISSIONS at once, and the negative button does nothing.
 */
package app.translate;

import app.dialog.PermissionDialog;

import androidx.core.app.ActivityCompat;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class CameraPermissionDialogCallback implements PermissionDialog.PermissionCallback {

    public final CameraPermissionCheckListener owner;

    @Override
    public void onPositive() {
        // Android returns request code 1 to the activity's onRequestPermissionsResult with one
        // grant result per requested permission.
        ActivityCompat.requestPermissions(owner.activity, EnglishSearchActivity.REQUIRED_PERMISSIONS, 1);
    }

    public CameraPermissionDialogCallback(CameraPermissionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative() {

    }
}
