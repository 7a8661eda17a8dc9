/*
 * Forwards every click to the controller's step method and makes no checks of its own on input
 * state.
 */
package app.calculator.input;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public BackClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.step();
    }

}
