/*
 * Handles clicks on the keypad's radian button by reading its label and, when the label equals
 * "rad", writing "rad" back to it.
 */
package app.calculator.input;

import android.view.View;

public class RadianModeClickListener implements View.OnClickListener {
    public final MathKeypad controller;

    public RadianModeClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.radButton.getText().equals("rad") ||
                controller.radButton.getText().equals("rad")) {
            controller.radButton.setText("rad");
        }
    }
}
