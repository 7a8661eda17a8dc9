/*
 * Starts YuFaActivity on top of the Main activity each time the bound view is clicked, passing no
 * extras.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.YuFaActivity;

public class MainYuFaListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainYuFaListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(mainActivity, YuFaActivity.class);
        mainActivity.startActivity(intent);
    }
}
