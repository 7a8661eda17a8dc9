/*
 * Passes each tap to MathKeypad.onConstantClick, with the tapped view as argument.
 */
package app.calculator.input;

import android.view.View;

public class PiClickListener implements View.OnClickListener {
    /**
     * Final; every click reaches this keypad.
     */
    public final MathKeypad controller;

    public PiClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's constant handler.
        controller.onConstantClick(v);
    }
}
