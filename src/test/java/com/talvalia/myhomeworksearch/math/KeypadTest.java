/*
 * Drives the math search keypad, opened from Main before each test so every test starts on a new
 * screen with empty input. Tests click button ids in order and read two text views: the echoed
 * expression, which gains "=" after equals, and the result. Errors appear as toasts. The cases
 * cover precedence, implicit multiplication after a closing bracket, function keys that open their
 * own bracket, postfix keys, and how keys behave after a result.
 */
package com.talvalia.myhomeworksearch.math;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

    /**
     * Rebuilt by openFromMain before every test, so no input carries over between tests.
     */
    private MathSearchActivity activity;

    @Before
    public void openFromMain() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.ll_math).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MathSearchActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(MathSearchActivity.class, intent).setup().get();
    }

    /**
     * Clicks run their handlers synchronously and in the order given, so the text can be read
     * right after.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String input() {
        return ((TextView) activity.findViewById(R.id.tv_input)).getText().toString();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void typedExpressionShowsItsResult() {
        press(R.id.button_1, R.id.button_2, R.id.button_addition, R.id.button_7, R.id.button__multiply,
                R.id.button_8, R.id.button_equal);
        assertEquals("12+7×8=", input());
        // 12+7×8 = 12+56 = 68, which shows that × binds tighter than +.
        assertEquals("68", result());
    }

    @Test
    public void bracketsFunctionsAndConstants() {
        press(R.id.button_leftbracket, R.id.button_1, R.id.button_addition, R.id.button_2, R.id.button_rightbracket,
                R.id.button_3, R.id.button_equal);
        // A digit typed straight after ")" is shown with an inserted ×, so (1+2)3 becomes (1+2)×3
        // = 9.
        assertEquals("(1+2)×3=", input());
        assertEquals("9", result());
        press(R.id.button_sin, R.id.button_pai, R.id.button_divide, R.id.button_2, R.id.button_rightbracket,
                R.id.button_equal);
        // The sin key opens its own bracket, so one ")" closes it: sin(π÷2) = 1.
        assertEquals("sin(π÷2)=", input());
        assertEquals("1", result());
        press(R.id.button_2, R.id.button_power, R.id.button_root, R.id.button_4, R.id.button_rightbracket,
                R.id.button_equal);
        // The root key also opens a bracket: 2^√(4) = 2^2 = 4.
        assertEquals("2^√(4)=", input());
        assertEquals("4", result());
    }

    @Test
    public void resultKeepsItsPointUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, yet 1÷4 must still show "0.25". The
        // finally block restores the default so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            press(R.id.button_1, R.id.button_divide, R.id.button_4, R.id.button_equal);
            assertEquals("0.25", result());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void postfixKeys() {
        // 0! = 1. Then 13! = 6227020800 must appear in full, not in exponent form.
        press(R.id.button_0, R.id.button_factor, R.id.button_equal);
        assertEquals("1", result());
        press(R.id.button_1, R.id.button_3, R.id.button_factor, R.id.button_equal);
        assertEquals("6227020800", result());
        press(R.id.button_4, R.id.button_reprocal, R.id.button_equal);
        // The reciprocal key appends ^(-1), so 4^(-1) = 0.25.
        assertEquals("4^(-1)=", input());
        assertEquals("0.25", result());
    }

    @Test
    public void divisionByZeroAndMalformedExpressionToast() {
        press(R.id.button_1, R.id.button_divide, R.id.button_0, R.id.button_equal);
        assertEquals("0不能为除数！", ShadowToast.getTextOfLatestToast());
        press(R.id.button_ac, R.id.button_1, R.id.button_addition, R.id.button_equal);
        assertEquals("表达式不正确！", ShadowToast.getTextOfLatestToast());
        // Clearing the last toast makes the final check prove that an empty expression raises its
        // own toast, rather than reading the earlier one.
        ShadowToast.reset();
        press(R.id.button_ac, R.id.button_equal);
        assertEquals("表达式不正确！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void operatorGoesOnFromAResultAndADigitStartsAnew() {
        press(R.id.button_1, R.id.button_addition, R.id.button_2, R.id.button_equal,
                R.id.button__multiply, R.id.button_4, R.id.button_equal);
        // An operator right after a result continues from it: 1+2 gives 3, then ×4 gives 12.
        assertEquals("3×4=", input());
        assertEquals("12", result());
        // A digit right after a result starts a new expression and clears the result.
        press(R.id.button_5);
        assertEquals("5", input());
        assertEquals("", result());
    }

    @Test
    public void deleteClearAndPaste() {
        press(R.id.button_1, R.id.button_2, R.id.button_del);
        assertEquals("1", input());
        press(R.id.button_ac);
        assertEquals("", input());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The m key pastes the primary clip into the input, which is then evaluated: 2×7 = 14.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "2×(3+4)"));
        press(R.id.button_m, R.id.button_equal);
        assertEquals("2×(3+4)=", input());
        assertEquals("14", result());
    }
}
