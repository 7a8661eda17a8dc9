/*
 * Each click opens the activity's drawer at the END edge, the side that PageChangeDrawerListener
 * unlocks on page 0 and locks open on every other page.
 */
package app.calc;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class OpenDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.getDrawerLayout(activity).openDrawer(GravityCompat.END);
    }

}
