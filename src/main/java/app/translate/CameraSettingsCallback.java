/*
 * Callback for the settings dialog that CameraPermissionClickListener shows when the result code
 * is 30. Positive opens the activity's permission settings, and negative does nothing.
 */
package app.translate;

import app.dialog.PermissionDialog;

public class CameraSettingsCallback implements PermissionDialog.PermissionCallback {

    public final CameraPermissionClickListener owner;

    public CameraSettingsCallback(CameraPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        owner.activity.openPermissionSettings(owner.activity);
    }

    @Override
    public void onNegative() {

    }
}
