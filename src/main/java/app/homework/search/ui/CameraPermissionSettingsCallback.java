/*
 * Handles the dialog that CameraPermissionClick shows when the result code is 30. Confirming calls
 * the activity's openPermissionSettings, and declining does nothing.
 */
package app.homework.search.ui;

import app.dialog.PermissionDialog;

public class CameraPermissionSettingsCallback implements PermissionDialog.PermissionCallback {
    public final CameraPermissionClick owner;

    public CameraPermissionSettingsCallback(CameraPermissionClick owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        this.owner.activity.openPermissionSettings(this.owner.activity);
    }

    @Override
    public void onNegative() {
    }
}
