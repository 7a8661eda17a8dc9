/*
 * Permission-dialog callback that, on confirm, asks the system for every permission in
 * Main.cameraPermissions from the owner's Main activity; cancelling does nothing. The request code
 * 1 is what the activity's permission-result callback receives for this request.
 */
package app.homework.search.ui;

import androidx.core.app.ActivityCompat;

import app.dialog.PermissionDialog;

import com.talvalia.myhomeworksearch.Main;

public class PermissionRequestCallback implements PermissionDialog.PermissionCallback {

    public final MainDialogHolder dialogOwner;

    public PermissionRequestCallback(MainDialogHolder dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onPositive() {
        // 动态申请相机权限
        ActivityCompat.requestPermissions(dialogOwner.owner.main, Main.cameraPermissions, 1);
    }

    @Override
    public void onNegative() {
        // 无操作
    }
}
