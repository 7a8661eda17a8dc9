/*
 * Hands the click to the controller's shared onInputClick handler, passing the clicked view itself
 * rather than its text.
 */
package app.calculator.input;

import android.view.View;

public class DivideClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public DivideClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.onInputClick(v);
    }
}
