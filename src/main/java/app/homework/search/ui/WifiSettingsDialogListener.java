/*
 * Opens the system Wi-Fi settings when a dialog button is pressed, but only if the stored pending
 * state equals 283504. LicenceErrorCallback stores that code before showing its no-network dialog.
 */
package app.homework.search.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.talvalia.myhomeworksearch.Main;

/**
 * Dialog listener that opens the Wi-Fi settings when there is no network.
 */
public class WifiSettingsDialogListener implements DialogInterface.OnClickListener {

    private final Main mainActivity;

    public WifiSettingsDialogListener(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other stored code lets the click pass with no action.
        if (Main.getPendingState(mainActivity) == 283504) {
            Intent wifiIntent = new Intent();
            wifiIntent.setAction("android.settings.WIFI_SETTINGS");
            mainActivity.startActivity(wifiIntent);
        }
    }
}
