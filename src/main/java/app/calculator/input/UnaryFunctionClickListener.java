package app.calculator.input;

import android.view.View;

public class UnaryFunctionClickListener implements View.OnClickListener {
    public final MathKeypad controller;

    public UnaryFunctionClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's operator handler.
        controller.onOperatorClick(v);
    }
}
