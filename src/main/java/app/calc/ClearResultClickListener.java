/*
 * On a click, first cancels any Evaluator work and then sets the activity's result view text to
 * null, leaving it empty.
 */
package app.calc;

import android.view.View;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class ClearResultClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ClearResultClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Evaluator.cancel();
        MainActivity.getResultView(activity).setText(null);
    }

}
