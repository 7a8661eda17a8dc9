package app.calculator.input;

import android.view.View;

public class PasteClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public PasteClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Empty clipboard text makes this a no-op.
        if (controller.clipText.isEmpty()) {
            return;
        }
        // Only paste when it does not directly follow a number, unless input is in its initial state
        if (controller.lastToken().type != Token.TokenType.NUM ||
                controller.state == CalcBase.CalcState.INIT) {
            // Feeds the clipboard text one character at a time, as if typed, then ends the paste.
            for (int i = 0; i < controller.clipText.length(); i++) {
                controller.input(String.valueOf(controller.clipText.charAt(i)));
            }
            controller.finishPaste();
        }
    }
}
