package app.homework.search.ui;

import app.dialog.DeleteDialog;

/**
 * The positive button sends the user to the permission settings; the negative button does nothing.
 */
public class CameraPermissionSettingsCallback implements DeleteDialog.DeleteCallback {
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
