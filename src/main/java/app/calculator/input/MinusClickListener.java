package app.calculator.input;

import android.view.View;

public class MinusClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public MinusClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Uses the same generic input handler as the other binary operator keys.
        controller.onInputClick(v);
    }
}
