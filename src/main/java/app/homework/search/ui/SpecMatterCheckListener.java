/*
 * Saves the switch's checked state as the boolean taskopen1 in the default shared preferences each
 * time it changes.
 */
package app.homework.search.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.CompoundButton;

import com.talvalia.myhomeworksearch.SpecMatterActivity;

public class SpecMatterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpecMatterActivity specMatterActivity;

    public SpecMatterCheckListener(SpecMatterActivity specMatterActivity) {
        this.specMatterActivity = specMatterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(specMatterActivity.getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        // Key taskopen1 is separate from taskopen, which TaskMatterCheckListener writes.
        editor.putBoolean("taskopen1",b);
        Log.i("taskopen1",""+b);
        // apply writes in the background; if the Editor lacks apply and throws
        // AbstractMethodError, the synchronous commit saves instead.
        try {
            editor.apply();
        }
        catch (AbstractMethodError ignored) {
            editor.commit();
        }
    }

}
