/*
 * Passes each tap to MathKeypad.onLeftBracketClick; unlike the other keypad listeners here, the
 * tapped view is not passed on.
 */
package app.calculator.input;

import android.view.View;

public class OpenBracketClickListener implements View.OnClickListener {
    public final MathKeypad controller;

    public OpenBracketClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the keypad's left-bracket handler.
        controller.onLeftBracketClick();
    }
}
