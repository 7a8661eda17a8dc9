package app.translate;

import app.dialog.DeleteDialog;

public class CameraSettingsDialogCallback implements DeleteDialog.DeleteCallback {

    public final CameraPermissionCheckListener owner;

    public CameraSettingsDialogCallback(CameraPermissionCheckListener owner) {
        this.owner = owner;
    }

    /**
     * Confirming calls openPermissionSettings. The negative button does nothing.
     */
    @Override
    public void onPositive() {
        owner.activity.openPermissionSettings(owner.activity);
    }

    @Override
    public void onNegative() {

    }
}
