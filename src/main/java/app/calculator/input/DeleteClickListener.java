/*
 * Removes the last token on each click and does nothing when the input is empty.
 */
package app.calculator.input;

import android.util.Log;
import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public DeleteClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isInputEmpty()) {
            // With one token left, clearInput resets the input the same way the clear key does,
            // instead of popping. Longer inputs pop one token and log its text.
            if (controller.tokens.size() == 1) {
                controller.clearInput();
            } else {
                Token popToken = controller.popToken();
                Log.i(controller.activity.getClass().getSimpleName(), "delete input: " +
                        popToken.text);
            }
        }
    }
}
