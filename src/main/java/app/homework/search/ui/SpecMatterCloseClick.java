/*
 * Closes SpecMatterActivity: a click on the bound view finishes it, with nothing saved first.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.SpecMatterActivity;

public class SpecMatterCloseClick implements View.OnClickListener {
    
    public final SpecMatterActivity activity;
    
    public SpecMatterCloseClick(SpecMatterActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View information) {
        activity.finish();
    }
}
