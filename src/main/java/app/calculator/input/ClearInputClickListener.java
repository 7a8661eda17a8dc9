/*
 * Clears in two stages: a click while the input holds text empties the input, and a click on input
 * that is already empty blanks the result view instead. Each branch logs under the activity's
 * simple class name.
 */
package app.calculator.input;

import android.util.Log;
import android.view.View;

public class ClearInputClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public ClearInputClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isInputEmpty()) {
            controller.clearInput();
            Log.i(controller.activity.getClass().getSimpleName(),
                    "cleaned inputTV \n inputTV: " + controller.inputView.getText() +
                            "\n allList:" + controller.getAllList());
        } else {
            controller.resultView.setText("");
            Log.i(controller.activity.getClass().getSimpleName(), "cleaned resultTV");
        }
    }
}
