/*
 * Reacts to the permission dialog. Declining does nothing, and accepting asks the system for the
 * camera permissions listed on Main.
 */
package app.homework.search.ui;

import androidx.core.app.ActivityCompat;

import app.dialog.PermissionDialog.PermissionCallback;

import com.talvalia.myhomeworksearch.Main;

/**
 * Callback that requests camera permissions via ActivityCompat.
 */
public class PermissionRequestCallback2 implements PermissionCallback {

    private final MainPrimaryClickListener host;

    public PermissionRequestCallback2(MainPrimaryClickListener host) {
        this.host = host;
    }

    @Override
    public void onNegative() {
        // No operation
    }

    @Override
    public void onPositive() {
        // Request code 1 identifies this request when its result reaches the activity's permission
        // callback.
        ActivityCompat.requestPermissions(host.main, Main.cameraPermissions, 1);
    }
}
