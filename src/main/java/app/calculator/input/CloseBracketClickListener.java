/*
 * Appends a closing bracket, recording it both as a RIGHT_BRACKET token and as the bracket
 * button's text in the input.
 */
package app.calculator.input;

import android.view.View;

public class CloseBracketClickListener implements View.OnClickListener {
    public final MathKeypad controller;

    public CloseBracketClickListener(MathKeypad controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // A trailing operator is dropped before the bracket is closed
        if (controller.lastToken().type == Token.TokenType.OPE) {
            controller.popToken();
        }

        // The token text is the bracket button's mapped label, so the token list and the input
        // show the same symbol. For example, tokens (, 3, + end as (, 3, ) once the trailing + is
        // popped.
        controller.tokens.add(new Token(controller.buttonTexts.get(controller.rightBracketButton), Token.TokenType.RIGHT_BRACKET));
        controller.appendButton(controller.rightBracketButton);
    }
}
