/*
 * Builds a scientific calculator keypad on top of CalcBase. initViews looks up the result view,
 * the input view and each key in the controller activity's layout, and fills buttonTexts with the
 * text each key inserts. bindListeners then gives each key its own listener object, so initViews
 * must run first. Input is a list of Token objects typed by role: NUM, OPE, NUM_OPE for functions,
 * OPE_NUM for constants, OPE_OPE for postfix operators, and brackets. The handlers here append to
 * that list and refresh the display. Several of them put an implicit × before their token when the
 * previous token ends a value.
 */
package app.calculator.input;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Scientific keypad: the basic calculator keys plus function, bracket and
 * constant buttons.
 */
public class MathKeypad extends CalcBase {

    /**
     * Scientific keys beyond the basic grid; initViews assigns each one and maps it in buttonTexts
     * to the text it inserts.
     */
    public Button rootButton, factorButton, reciprocalButton,
            piButton, eButton, percentButton;

    //-----模式切换及括号-------------
    public Button radButton, leftBracketButton, rightBracketButton;

    public Button sinButton, cosButton, tanButton, powerButton, logButton, lnButton;

    /**
     * Basic keys are looked up and mapped first. Then tokens and resultText are reset and
     * initInputState runs on an empty token list. The scientific keys are looked up and mapped
     * only after that call. ac, del, m, back and rad get no entry in buttonTexts, so looking them
     * up there gives null.
     */
    @Override
    public void initViews() {

        // findViewById returns null for an id missing from the controller's current layout, so
        // that layout must contain every id used here.
        resultView = (TextView) controller.findViewById(R.id.tv_result);
        inputView = (TextView) controller.findViewById(R.id.tv_input);

        acButton = (Button) controller.findViewById(R.id.button_ac);
        deleteButton = (Button) controller.findViewById(R.id.button_del);
        memoryButton = (Button) controller.findViewById(R.id.button_m);
        divideButton = (Button) controller.findViewById(R.id.button_divide);

        sevenButton = (Button) controller.findViewById(R.id.button_7);
        eightButton = (Button) controller.findViewById(R.id.button_8);
        nineButton = (Button) controller.findViewById(R.id.button_9);
        multiplyButton = (Button) controller.findViewById(R.id.button__multiply);

        fourButton = (Button) controller.findViewById(R.id.button_4);
        fiveButton = (Button) controller.findViewById(R.id.button_5);
        sixButton = (Button) controller.findViewById(R.id.button_6);
        minusButton = (Button) controller.findViewById(R.id.button_minus);

        oneButton = (Button) controller.findViewById(R.id.button_1);
        twoButton = (Button) controller.findViewById(R.id.button_2);
        threeButton = (Button) controller.findViewById(R.id.button_3);
        plusButton = (Button) controller.findViewById(R.id.button_addition);

        backButton = (Button) controller.findViewById(R.id.button_back);
        zeroButton = (Button) controller.findViewById(R.id.button_0);
        pointButton = (Button) controller.findViewById(R.id.button_point);
        equalsButton = (Button) controller.findViewById(R.id.button_equal);

        //------mapping button to text---------------
        buttonTexts = new HashMap<>();
        buttonTexts.put(zeroButton, "0");
        buttonTexts.put(oneButton, "1");
        buttonTexts.put(twoButton, "2");
        buttonTexts.put(threeButton, "3");
        buttonTexts.put(fourButton, "4");
        buttonTexts.put(fiveButton, "5");
        buttonTexts.put(sixButton, "6");
        buttonTexts.put(sevenButton, "7");
        buttonTexts.put(eightButton, "8");
        buttonTexts.put(nineButton, "9");
        buttonTexts.put(pointButton, ".");
        buttonTexts.put(plusButton, "+");
        buttonTexts.put(minusButton, "-");
        // Multiply and divide insert the display glyphs × and ÷, not the ASCII * and /.
        buttonTexts.put(multiplyButton, "×");
        buttonTexts.put(divideButton, "÷");
        buttonTexts.put(equalsButton, "=");

        // Each call replaces the token list with a new empty one, dropping any earlier input.
        tokens = new ArrayList<>();

        resultText = "";

        initInputState();

        radButton = (Button) controller.findViewById(R.id.button_rad);
        sinButton = (Button) controller.findViewById(R.id.button_sin);
        cosButton = (Button) controller.findViewById(R.id.button_cos);
        tanButton = (Button) controller.findViewById(R.id.button_tan);
        powerButton = (Button) controller.findViewById(R.id.button_power);
        logButton = (Button) controller.findViewById(R.id.button_log);
        lnButton = (Button) controller.findViewById(R.id.button_ln);
        leftBracketButton = (Button) controller.findViewById(R.id.button_leftbracket);
        rightBracketButton = (Button) controller.findViewById(R.id.button_rightbracket);
        rootButton = (Button) controller.findViewById(R.id.button_root);
        factorButton = (Button) controller.findViewById(R.id.button_factor);
        reciprocalButton = (Button) controller.findViewById(R.id.button_reprocal);
        piButton = (Button) controller.findViewById(R.id.button_pai);
        eButton = (Button) controller.findViewById(R.id.button_e);
        percentButton = (Button) controller.findViewById(R.id.button_percentage);

        buttonTexts.put(sinButton, "sin");
        buttonTexts.put(cosButton, "cos");
        buttonTexts.put(tanButton, "tan");
        buttonTexts.put(powerButton, "^");
        buttonTexts.put(percentButton, "%");
        // The log key inserts the text lg, while the ln key inserts ln.
        buttonTexts.put(logButton, "lg");
        buttonTexts.put(lnButton, "ln");
        buttonTexts.put(leftBracketButton, "(");
        buttonTexts.put(rightBracketButton, ")");
        buttonTexts.put(rootButton, "√");
        buttonTexts.put(factorButton, "!");
        // The reciprocal key maps to the whole text ^(-1) as one entry, so a single token carries
        // all five characters.
        buttonTexts.put(reciprocalButton, "^(-1)");
        buttonTexts.put(piButton, "π");
        buttonTexts.put(eButton, "e");
    }

    /**
     * Adds the pressed key's text as an OPE_OPE token only right after a number or a closing
     * bracket. Otherwise the click is ignored: "3+" followed by "!" leaves the input unchanged.
     */
    public void onPostfixClick(View view) {
        if (lastToken().type != Token.TokenType.NUM && lastToken().type != Token.TokenType.RIGHT_BRACKET) return;
        tokens.add(new Token(buttonTexts.get(view), Token.TokenType.OPE_OPE));
        updateDisplay(view);
    }

    /**
     * The END state is reset before the shown-result check. A constant pressed after a shown result
     * starts a fresh expression. A constant pressed after ")" gets a × inserted first, so "(1+2)"
     * then "π" reads "(1+2)×π".
     */
    public void onConstantClick(View view) {
        if (state == CalcBase.CalcState.END) {
            resetAfterResult();
        }
        if (isResultShown()) {
            clearResult();
        } else if (lastToken().type == Token.TokenType.NUM || lastToken().type == Token.TokenType.RIGHT_BRACKET) {
            // The implicit operator is taken from the multiply button, so "2" then "π" reads
            // "2×π".
            appendOperator(multiplyButton);
        }
        // Constants are stored as OPE_NUM rather than NUM, so onPostfixClick ignores a postfix key
        // pressed right after a constant.
        tokens.add(new Token(buttonTexts.get(view), Token.TokenType.OPE_NUM));
        updateDisplay(view);
    }


    /**
     * Must run after initViews, because it calls setOnClickListener on each button field that
     * initViews assigns. Each listener gets this keypad as its calculator.
     */
    @Override
    public void bindListeners() {
        acButton.setOnClickListener(new ClearInputClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        memoryButton.setOnClickListener(new PasteClickListener(this));
        divideButton.setOnClickListener(new DivideClickListener(this));
        multiplyButton.setOnClickListener(new MultiplyClickListener(this));
        plusButton.setOnClickListener(new PlusClickListener(this));
        minusButton.setOnClickListener(new MinusClickListener(this));

        sevenButton.setOnClickListener(new Digit7ClickListener(this));
        eightButton.setOnClickListener(new Digit8ClickListener(this));
        nineButton.setOnClickListener(new Digit9ClickListener(this));
        fourButton.setOnClickListener(new Digit4ClickListener(this));

        fiveButton.setOnClickListener(new Digit5ClickListener(this));
        sixButton.setOnClickListener(new Digit6ClickListener(this));
        oneButton.setOnClickListener(new Digit1ClickListener(this));
        twoButton.setOnClickListener(new Digit2ClickListener(this));
        threeButton.setOnClickListener(new Digit3ClickListener(this));
        zeroButton.setOnClickListener(new Digit0ClickListener(this));
        pointButton.setOnClickListener(new PointClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        equalsButton.setOnClickListener(new EvaluateClickListener(this));

        powerButton.setOnClickListener(new PowerClickListener(this));

        percentButton.setOnClickListener(new PercentClickListener(this));

        radButton.setOnClickListener(new RadianModeClickListener(this));
        sinButton.setOnClickListener(new SinClickListener(this));
        cosButton.setOnClickListener(new CosClickListener(this));
        tanButton.setOnClickListener(new TanClickListener(this));
        logButton.setOnClickListener(new LogClickListener(this));
        lnButton.setOnClickListener(new LnClickListener(this));
        rootButton.setOnClickListener(new RootClickListener(this));
        leftBracketButton.setOnClickListener(new OpenBracketClickListener(this));
        rightBracketButton.setOnClickListener(new CloseBracketClickListener(this));

        factorButton.setOnClickListener(new FactorialClickListener(this));
        reciprocalButton.setOnClickListener(new ReciprocalClickListener(this));

        piButton.setOnClickListener(new PiClickListener(this));
        eButton.setOnClickListener(new EClickListener(this));
    }


    /**
     * Inserts × before "(" unless the last token is an operator (OPE), a function (NUM_OPE) or
     * another "(". So "2" then "(" reads "2×(", and "sin" then "(" stays "sin(". Constants and
     * postfix tokens also trigger the ×: "π" then "(" reads "π×(".
     */
    public void onLeftBracketClick() {
        if (state == CalcBase.CalcState.END) {
            resetAfterResult();
        }
        if (isResultShown()) {
            clearResult();
        } else if (lastToken().type != Token.TokenType.OPE && lastToken().type != Token.TokenType.NUM_OPE && lastToken().type != Token.TokenType.LEFT_BRACKET) {
            appendOperator(multiplyButton);
        }
        // The bracket text comes from leftBracketButton's entry rather than a passed view, so this
        // method can also be called directly from onFunctionClick.
        tokens.add(new Token(buttonTexts.get(leftBracketButton), Token.TokenType.LEFT_BRACKET));
        updateDisplay(leftBracketButton);
    }

    /**
     * Appends the function name as a NUM_OPE token and then calls onLeftBracketClick. Because the
     * last token is now NUM_OPE, no × goes between the name and the bracket: "2" then "sin" reads
     * "2×sin(". The display is updated twice, once for the name and once for the bracket.
     */
    public void onFunctionClick(View view) {
        if (state == CalcBase.CalcState.END) {
            resetAfterResult();
        }
        if (isResultShown()) {
            clearResult();
        } else if (lastToken().type == Token.TokenType.NUM || lastToken().type == Token.TokenType.RIGHT_BRACKET) {
            appendOperator(multiplyButton);
        }
        tokens.add(new Token(buttonTexts.get(view), Token.TokenType.NUM_OPE));
        updateDisplay(view);
        onLeftBracketClick();
    }

    /**
     * No extra reset work for this keypad; the token list and result text are set up in initViews.
     */
    @Override
    public void onReset() {
        // Do nothing...
    }

    /**
     * Every key is later found through controller in initViews, so the activity given here must
     * show the layout holding those ids.
     */
    public MathKeypad(Activity controller) {
        super(controller);
    }

}
