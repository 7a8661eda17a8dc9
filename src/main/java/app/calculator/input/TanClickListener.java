/*
 * Passes each tap to MathKeypad.onFunctionClick, with the tapped view as argument.
 */
package app.calculator.input;

import android.view.View;

public class TanClickListener implements View.OnClickListener {
    /**
     * Final, so every click reaches this one keypad.
     */
    public final MathKeypad controller;

    public TanClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's function handler.
        controller.onFunctionClick(v);
    }
}
