/*
 * On a long press, opens ResultsActivity with the activity's current result text, launching it
 * from the pressed view's context; returning true consumes the press.
 */
package app.calc;

import android.view.View;

import com.talvalia.myhomeworksearch.calculator.MainActivity;
import com.talvalia.myhomeworksearch.calculator.ResultsActivity;

public class ShowResultsLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public ShowResultsLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        ResultsActivity.launch(view.getContext(), MainActivity.getResultText(activity));
        return true;
    }

}
