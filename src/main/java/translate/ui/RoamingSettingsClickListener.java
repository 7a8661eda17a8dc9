/*
 * On click, opens the system data roaming settings screen from the translation activity. It starts
 * an activity with an intent for the Settings.ACTION_DATA_ROAMING_SETTINGS action.
 */
package translate.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.talvalia.myhomeworksearch.translateutil.TranMianactivity;

/**
 * Opens the system data roaming settings.
 */
public class RoamingSettingsClickListener implements View.OnClickListener {

    public RoamingSettingsClickListener(final TranMianactivity translateActivity) {
        this.translateActivity = translateActivity;
    }


    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        // If no installed app handles this action, startActivity throws ActivityNotFoundException
        // out of onClick.
        translateActivity.startActivity(intent);
    }


    public final TranMianactivity translateActivity;

}
