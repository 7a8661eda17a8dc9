/*
 * Each click cancels any ongoing Evaluator work through its static cancel call.
 */
package app.calc;

import android.view.View;

public class StopClickListener implements View.OnClickListener {

    public StopClickListener(ClickHost clickHost) {

    }

    @Override
    public void onClick(View view) {
        Evaluator.cancel();
    }

}
