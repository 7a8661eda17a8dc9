/*
 * Closes the math search screen on click by calling finish on the activity passed to the
 * constructor, which the listener keeps in a public final field.
 */
package app.calculator.input;

import android.view.View;

import com.talvalia.myhomeworksearch.math.MathSearchActivity;

public class FinishClickListener implements View.OnClickListener {
    public final MathSearchActivity activity;
    public FinishClickListener(MathSearchActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
