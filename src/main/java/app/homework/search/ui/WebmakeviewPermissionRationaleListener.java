/*
 * Answers the permission rationale dialog: the positive button opens the permission settings of
 * the activity behind the given file chooser client, and negative does nothing.
 */
package app.homework.search.ui;

import app.dialog.PermissionDialog;

import com.talvalia.myhomeworksearch.WebmakeviewActivity;

public class WebmakeviewPermissionRationaleListener implements PermissionDialog.PermissionCallback {
    public final WebmakeviewActivity.FileChooserClient permissionOwner;

    public WebmakeviewPermissionRationaleListener(WebmakeviewActivity.FileChooserClient fileChooserClient) {
        this.permissionOwner = fileChooserClient;
    }

    @Override
    public void onNegative() {
        // 用户点击取消，无操作
    }

    @Override
    public void onPositive() {
        permissionOwner.webmakeviewActivity.openPermissionSettings(permissionOwner.webmakeviewActivity);
    }
}
