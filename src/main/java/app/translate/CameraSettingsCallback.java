package app.translate;

import app.dialog.DeleteDialog;

public class CameraSettingsCallback implements DeleteDialog.DeleteCallback {

    public final CameraPermissionClickListener owner;

    public CameraSettingsCallback(CameraPermissionClickListener owner) {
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
