/*
 * Passes the pressed view's text from the calculator's buttonTexts map to appendText; initViews
 * must have filled that map before any click.
 */
package app.calculator.input;

import android.view.View;

public class Digit4ClickListener implements View.OnClickListener {
    public final CalcBase calculator;
    public Digit4ClickListener (CalcBase calculator) {
        this.calculator = calculator;
    }
    @Override public void onClick(View v) {
        calculator.appendText(calculator.buttonTexts.get(v));
    }
}
