package app.translate;

import app.dialog.PermissionDialog;

/**
 * Callback for the settings dialog that CameraPermissionCheckListener shows when the result code
 * is 30. Positive opens the activity's permission settings, and negative does nothing.
 */
public class CameraSettingsDialogCallback implements PermissionDialog.PermissionCallback {

    public final CameraPermissionCheckListener owner;

    public CameraSettingsDialogCallback(CameraPermissionCheckListener owner) {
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
