/*
 * Exercises the calculator screen from Main's entry to a shown result. Keys and function items are
 * clicked by GridView position. Pressing equals evaluates the expression, and the test idles the
 * main looper until the status text fills. The tests also depend on static state shared across the
 * app: MiscUtils.constants holds "ans" and Evaluator.parser is set during a run, so tests read or
 * reset these directly.
 */
package com.talvalia.myhomeworksearch.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.Evaluator;
import app.ocr.util.MiscUtils;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Positions follow the grid's item order, not key labels. A null view only fires the
     * item-click listener, with the id equal to the position.
     */
    private static void pressKeys(MainActivity activity, int... positions) {
        GridView keys = activity.findViewById(R.id.grid_keys);
        for (int position : positions) {
            keys.performItemClick(null, position, position);
        }
    }

    /**
     * Clears the status first so an earlier message cannot end the wait early. It then polls up to
     * 500 times, 10 ms apart (about five seconds), idling the main looper each time so work posted
     * back to it runs. The result text is returned even on timeout, so a hang shows up as a wrong
     * value.
     */
    private static String evaluate(MainActivity activity) throws InterruptedException {
        TextView status = activity.findViewById(R.id.text_status);
        status.setText("");
        activity.findViewById(R.id.button_equal).performClick();
        for (int i = 0; i < 500 && status.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((TextView) activity.findViewById(R.id.text_result)).getText().toString();
    }

    @Test
    public void keysAndFunctionsEvaluateOnAWorkerThread() throws InterruptedException {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.ll_calculator).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 7 × ( 1 + 2 ) ÷ 3, then sin() from the function drawer with π inside
        pressKeys(activity, 5, 1, 8, 15, 3, 16, 9, 0, 17);
        // The input view shows multiplication as • and division as /, not the key glyphs.
        assertEquals("7•(1+2)/3", MainActivity.getInputView(activity).getText().toString());
        // 7•(1+2)/3 = 7•3/3 = 7.
        assertEquals("7", evaluate(activity));
        // The last good result is kept as a string under "ans" in the shared constants map.
        assertEquals("7", MiscUtils.constants.get("ans"));
        assertTrue(((TextView) activity.findViewById(R.id.text_status)).getText().toString().startsWith("运算结束，耗时"));

        // A long press on clear empties the whole input, not just one character.
        activity.findViewById(R.id.button_clear).performLongClick();
        // The first page of the function pager is taken as the ViewPager's child 0. Its item 0
        // inserts sin, and key 18 puts π inside, giving exactly "0" rather than a rounding
        // residue.
        GridView functions = (GridView) ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pager_functions)).getChildAt(0);
        functions.performItemClick(null, 0, 0);
        pressKeys(activity, 18);
        assertEquals("sin(π)", MainActivity.getInputView(activity).getText().toString());
        assertEquals("0", evaluate(activity));
    }

    @Test
    public void longResultOpensResultsActivity() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.insertText(activity, "fact(1000)");
        // 1000! has 2568 digits, too many to show, so the result view shows a message and the full
        // digits go to ResultsActivity in the "results" extra.
        assertEquals("数值太大，请长按此处显示结果", evaluate(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String result = intent.getStringExtra("results");
        assertTrue(result.startsWith("402387260077") && result.length() == 2568);

        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        assertEquals(result, ((TextView) results.findViewById(R.id.text_results)).getText().toString());
    }

    @Test
    public void errorIsShownInAccentColourAndNotKeptAsAns() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The map is set to null first. After the failed evaluation it must exist again with ans
        // "0", so a syntax error never becomes ans.
        MiscUtils.constants = null;
        MainActivity.insertText(activity, "1+");
        assertEquals("表达式语法错误", evaluate(activity));
        // Colours are compared as full ARGB ints, so the alpha byte counts too.
        assertEquals(0xffff4081, ((TextView) activity.findViewById(R.id.text_result)).getCurrentTextColor());
        assertEquals("0", MiscUtils.constants.get("ans"));
    }

    @Test
    public void stopEndsAnEndlessSumInGrey() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.insertText(activity, "sum(x,1,∞)");
        activity.findViewById(R.id.button_equal).performClick();
        // Waits with no upper bound until a parser is published, so stop arrives while the endless
        // sum is running rather than before it starts.
        while (Evaluator.parser == null) {
            Thread.sleep(10);
        }
        activity.findViewById(R.id.button_stop).performClick();
        assertEquals("已强制停止运算", evaluate(activity));
        assertEquals(0xffbdbdbd, ((TextView) activity.findViewById(R.id.text_result)).getCurrentTextColor());
    }
}
