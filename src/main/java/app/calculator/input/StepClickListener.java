package app.calculator.input;

import android.view.View;

public class StepClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public StepClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the controller's step action.
        controller.step();
    }

}
