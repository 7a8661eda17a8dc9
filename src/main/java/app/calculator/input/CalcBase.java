package app.calculator.input;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Keypad controller: holds the keys, the token list behind the input and the shown result. The
 * constructor looks the keys up (initViews) and then binds them (bindListeners).
 */
public abstract class CalcBase implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * INIT: nothing typed yet; INPUT: typing; END: a result is shown and the tokens hold it.
     */
    public enum CalcState {
        INIT, INPUT, END
    }

    public final Activity controller;
    public final Activity activity;
    public final ClipboardManager clipboard;

    public TextView inputView, resultView;

    public Button acButton, deleteButton, memoryButton, divideButton,
            sevenButton, eightButton, nineButton, multiplyButton,
            fourButton, fiveButton, sixButton, minusButton,
            oneButton, twoButton, threeButton, plusButton,
            backButton, zeroButton, pointButton, equalsButton;

    public Map<View, String> buttonTexts;
    public List<Token> tokens;
    public String resultText;
    public CalcState state;
    public String clipText;

    public CalcBase(Activity controller) {
        this.controller = controller;
        this.activity = controller;
        clipboard = (ClipboardManager) controller.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
        onPrimaryClipChanged();
        initViews();
        bindListeners();
    }

    public abstract void initViews();

    public abstract void bindListeners();

    public abstract void onReset();

    /**
     * Keeps clipText equal to the clipboard's text, which the M key pastes.
     */
    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        clipText = clip == null || clip.getItemCount() == 0 ? ""
                : String.valueOf(clip.getItemAt(0).coerceToText(activity));
    }

    public void initInputState() {
        state = CalcState.INIT;
        onReset();
    }

    /**
     * An empty list answers a "(" so that the start of the input is treated like an open bracket.
     */
    public Token lastToken() {
        if (tokens.isEmpty()) {
            return new Token("", Token.TokenType.LEFT_BRACKET);
        }
        return tokens.get(tokens.size() - 1);
    }

    public Token popToken() {
        Token token = tokens.remove(tokens.size() - 1);
        updateDisplay(null);
        return token;
    }

    /**
     * Adds the key's text to the shown input only, not to the tokens.
     */
    public void appendButton(View view) {
        inputView.append(buttonTexts.get(view));
    }

    public void appendOperator(Button button) {
        tokens.add(new Token(buttonTexts.get(button), Token.TokenType.OPE));
    }

    /**
     * Shows the tokens as the input.
     */
    public void updateDisplay(View view) {
        inputView.setText(getAllList());
        state = CalcState.INPUT;
    }

    /**
     * Drops the expression of the shown result; the result itself stays until clearResult.
     */
    public void resetAfterResult() {
        tokens.clear();
        inputView.setText("");
    }

    public boolean isResultShown() {
        return state == CalcState.END;
    }

    public void clearResult() {
        resultText = "";
        resultView.setText("");
        initInputState();
    }

    public boolean isInputEmpty() {
        return tokens.isEmpty();
    }

    public void clearInput() {
        tokens.clear();
        inputView.setText("");
        initInputState();
    }

    public String getAllList() {
        StringBuilder text = new StringBuilder();
        for (Token token : tokens) {
            text.append(token.text);
        }
        return text.toString();
    }

    /**
     * The result replaces the tokens, so an operator key goes on from it and a digit starts anew.
     */
    public void showResult(String result) {
        resultText = result;
        resultView.setText(result);
        tokens.clear();
        tokens.add(new Token(result, Token.TokenType.NUM));
        state = CalcState.END;
    }

    /**
     * A binary operator (+ - × ÷ ^) needs a value before it.
     */
    public void onInputClick(View view) {
        Token.TokenType last = lastToken().type;
        if (last == Token.TokenType.OPE || last == Token.TokenType.NUM_OPE || last == Token.TokenType.LEFT_BRACKET) {
            return;
        }
        tokens.add(new Token(buttonTexts.get(view), Token.TokenType.OPE));
        updateDisplay(view);
    }

    /**
     * Digits and the point are one NUM token each; the evaluator joins neighbouring ones. After a
     * shown result a digit starts a new expression; after ")", π, e or a postfix key a × goes in.
     */
    public void appendText(String text) {
        if (state == CalcState.END) {
            resetAfterResult();
        }
        if (isResultShown()) {
            clearResult();
        } else if (lastToken().type == Token.TokenType.RIGHT_BRACKET || lastToken().type == Token.TokenType.OPE_NUM
                || lastToken().type == Token.TokenType.OPE_OPE) {
            appendOperator(multiplyButton);
        }
        tokens.add(new Token(text, Token.TokenType.NUM));
        updateDisplay(null);
    }

    /**
     * Enters one character as if typed: digits and the point directly, anything else through the
     * key showing it ("=" excepted). Characters without a key are ignored.
     */
    public void input(String text) {
        if (Character.isDigit(text.charAt(0)) || text.equals(".")) {
            appendText(text);
            return;
        }
        for (Map.Entry<View, String> key : buttonTexts.entrySet()) {
            if (text.equals(key.getValue()) && key.getKey() != equalsButton) {
                key.getKey().performClick();
                return;
            }
        }
    }

    public void finishPaste() {
        Log.i(activity.getClass().getSimpleName(), "pasted: " + clipText + "\nallList:" + getAllList());
    }

    /**
     * The back key steps back out of the screen.
     */
    public void step() {
        controller.onBackPressed();
    }
}
