package app.homework.search.ui;

import app.dialog.AcknowledgeDialog.AcknowledgeCallback;

/**
 * Dialog callback that does nothing.
 */
public class PermissionNoOpCallback implements AcknowledgeCallback {

    /**
     * Both buttons only close the dialog, and the host is not kept.
     */
    public PermissionNoOpCallback(MainPrimaryClickListener host) {}

    @Override
    public void onNegative() {
        // No operation
    }

    @Override
    public void onPositive() {
        // No operation
    }
}
