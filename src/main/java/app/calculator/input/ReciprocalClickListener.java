/*
 * Passes each tap to MathKeypad.onPostfixClick, with the tapped view as argument.
 */
package app.calculator.input;

import android.view.View;

public class ReciprocalClickListener implements View.OnClickListener {
    /**
     * Final, so every click reaches this one keypad.
     */
    public final MathKeypad controller;

    public ReciprocalClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's operator handler.
        controller.onPostfixClick(v);
    }
}
