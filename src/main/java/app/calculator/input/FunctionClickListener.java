package app.calculator.input;

import android.view.View;

public class FunctionClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public FunctionClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Uses the same generic input handler as digit and operator keys.
        controller.onInputClick(v);
    }
}
