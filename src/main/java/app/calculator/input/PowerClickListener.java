/*
 * Passes each tap to MathKeypad.onInputClick, the handler name the CalcBase operator listeners
 * also call, with the tapped view.
 */
package app.calculator.input;

import android.view.View;

public class PowerClickListener implements View.OnClickListener {
    public final MathKeypad controller;

    public PowerClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's generic input handler.
        controller.onInputClick(v);
    }
}
