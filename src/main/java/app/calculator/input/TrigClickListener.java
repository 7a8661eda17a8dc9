package app.calculator.input;

import android.view.View;

public class TrigClickListener implements View.OnClickListener {
    public final MathKeypad controller;

    public TrigClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's digit handler.
        controller.onDigitClick(v);
    }
}
