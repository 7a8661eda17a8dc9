package app.calc;

import android.view.View;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class EvaluateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public EvaluateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starts the evaluation of the input on a worker thread.
        activity.evaluate();
    }
}
