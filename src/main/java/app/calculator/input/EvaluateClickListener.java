/*
 * When the equals key is clicked, evaluates the token list and shows the value through the
 * controller, or shows a toast message if evaluation fails, then logs the outcome.
 */
package app.calculator.input;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ocr.util.MiscUtils;

public class EvaluateClickListener implements View.OnClickListener {
    public final CalcBase controller;

    public EvaluateClickListener(CalcBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Adds this key to the input unless it already ends with '='.
        if (controller.inputView.length() == 0 || controller.inputView.getText().charAt(controller.inputView.length() - 1) != '=') {
            controller.appendButton(v);
        }
        String result;
        // Evaluation reads controller.tokens, not the view text. ArithmeticException has to be
        // caught before the general Exception, which would otherwise also catch it. That branch
        // gives the divide-by-zero message.
        try {
            result = MiscUtils.evaluateExpression(controller.tokens, controller.activity);
            controller.showResult(result);
        } catch (ArithmeticException e) {
            result = "0不能为除数！";
            Toast.makeText(controller.activity, result, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            result = "表达式不正确！";
            Toast.makeText(controller.activity, result, Toast.LENGTH_SHORT).show();
        }

        // On failure, result holds the toast message instead of a value, so the log records an
        // outcome on every path.
        Log.i(controller.activity.getClass().getSimpleName(), "got result: " + result +
                "\nallList:" + controller.getAllList());
    }
}
