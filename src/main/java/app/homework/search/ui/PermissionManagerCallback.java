package app.homework.search.ui;

import app.dialog.PermissionDialog.PermissionCallback;

/**
 * Callback that opens the permission manager on the positive choice.
 */
public class PermissionManagerCallback implements PermissionCallback {

    private final MainPrimaryClickListener host;

    public PermissionManagerCallback(MainPrimaryClickListener host) {
        this.host = host;
    }

    @Override
    public void onNegative() {
        // No operation
    }

    /**
     * Requires host.main to be set when the positive button is pressed.
     */
    @Override
    public void onPositive() {
        host.main.openPermissionManager(host.main);
    }
}
