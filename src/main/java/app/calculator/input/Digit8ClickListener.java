/*
 * Passes the label that buttonTexts maps to the clicked view into the controller's input method on
 * each click.
 */
package app.calculator.input;

import android.view.View;

public class Digit8ClickListener implements View.OnClickListener  {
    public final CalcBase controller;

    public Digit8ClickListener(CalcBase controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(View v) {
        controller.input(controller.buttonTexts.get(v));
    }
}
