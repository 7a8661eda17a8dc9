/*
 * On a long press, cancels any Evaluator work and then empties the activity's input view;
 * returning true consumes the press, so no ordinary click follows it.
 */
package app.calc;

import android.view.View;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class ClearInputLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public ClearInputLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Evaluator.cancel();
        MainActivity.getInputView(activity).setText(null);
        return true;
    }

}
