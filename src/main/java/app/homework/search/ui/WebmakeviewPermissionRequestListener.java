/*
 * Answers the permission dialog: positive asks the system for the activity's storagePermissions
 * with request code 1, so the answer arrives in that activity's onRequestPermissionsResult;
 * negative does nothing.
 */
package app.homework.search.ui;

import androidx.core.app.ActivityCompat;

import app.dialog.PermissionDialog;

import com.talvalia.myhomeworksearch.WebmakeviewActivity;

public class WebmakeviewPermissionRequestListener implements PermissionDialog.PermissionCallback {
    public final WebmakeviewActivity.FileChooserClient permissionOwner;

    public WebmakeviewPermissionRequestListener(WebmakeviewActivity.FileChooserClient fileChooserClient) {
        this.permissionOwner = fileChooserClient;
    }

    @Override
    public void onPositive() {
        ActivityCompat.requestPermissions(
                permissionOwner.webmakeviewActivity,
                WebmakeviewActivity.storagePermissions,
                1);
    }

    @Override
    public void onNegative() {

    }
}
