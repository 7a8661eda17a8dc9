/*
 * Runs a calculator screen. A five-column key grid and a four-column function grid in a drawer
 * pager feed text into the input through listener classes that hold this activity; those classes
 * reach its views through the static getters. evaluate starts a CalcThread that runs
 * Evaluator.evaluate off the UI thread and posts a CalcResultTask or CalcErrorTask to one of two
 * main-looper handlers. calcThread is the one-run guard: evaluate refuses while it is non-null, so
 * it must be cleared through setCalcThread before another run can start.
 */
package com.talvalia.myhomeworksearch.calculator;

import app.calc.AutoSizeTextHelper;
import app.calc.CalcErrorTask;
import app.calc.CalcResultTask;
import app.calc.ClearInputLongClickListener;
import app.calc.ClearResultClickListener;
import app.calc.ClickHost;
import app.calc.CopyResultClickListener;
import app.calc.StopClickListener;
import app.calc.EvaluateClickListener;
import app.calc.Evaluator;
import app.calc.FunctionClickListener;
import app.calc.GridAdapter;
import app.calc.KeyClickListener;
import app.calc.KeyLongClickListener;
import app.calc.OpenDrawerClickListener;
import app.calc.PageChangeDrawerListener;
import app.calc.ShowResultsLongClickListener;
import app.calc.ViewPagerAdapter;
import app.lib.ui.calculator.BaseActivity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.talvalia.myhomeworksearch.R;

import java.util.Arrays;
import java.util.Collections;

/**
 * Scientific calculator: a keypad grid types into the input, the end drawer holds the function
 * grid, and "=" evaluates the input on a worker thread.
 */
public class MainActivity extends BaseActivity implements ClickHost {

    /**
     * Set in onCreate and never cleared here, so it points at the most recently created
     * calculator.
     */
    public static MainActivity instance;

    /**
     * Keypad labels by grid position; positions 0 and 1 insert "/" and "•".
     */
    public static String[] keyLabels = {
            "÷", "×", "-", "+", "^",
            "7", "8", "9", "(", ")",
            "4", "5", "6", "x", "i",
            "1", "2", "3", "π", "e",
            "0", ".", ",", "E", "!"};

    /**
     * Texts a long press on the same keys inserts: constants, hexadecimal digits and radix marks.
     */
    public static String[] keyLongLabels = {
            "%", "√", "∞", "°", "ans",
            "A", "B", "C", "~", "reg",
            "D", "E", "F", "h", "c",
            "\u2475", "\u247b", "\u2483", "φ", "γ",
            "N", "k", "R", "G", "me"};

    /**
     * A single page of names wrapped in an outer array. Only index 0 is read, and it becomes the
     * one grid in the function pager.
     */
    public static String[][] functionNames = {{
            "sin", "cos", "tan", "asin", "acos", "atan", "exp", "ln", "lg", "log", "sqrt", "cbrt",
            "root", "abs", "sign", "norm", "arg", "re", "im", "conj", "floor", "ceil", "round",
            "gamma", "fact", "perm", "comb", "max", "min", "gcd", "lcm", "remn", "prime", "isPrime",
            "rand", "randInt", "reg", "diff", "lim", "eval", "fzero", "integ", "sum", "prec", "base"}};

    public View operatorRowView;

    private EditText inputView;
    private TextView resultView;
    private TextView statusView;
    private DrawerLayout drawerLayout;
    /**
     * Read once in onCreate, before any listener or task can recolour the view, so it holds the
     * layout's own colours.
     */
    private ColorStateList resultColors;
    /**
     * getResultText returns this empty string until setLastResult is first called.
     */
    private String lastResult = "";
    /**
     * evaluate sets this and nothing in this class clears it; it stays non-null until outside code
     * passes null to setCalcThread.
     */
    private Thread calcThread;
    private CalcResultHandler resultHandler;
    private CalcErrorHandler errorHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_calculator);

        drawerLayout = findViewById(R.id.drawer_layout);
        inputView = findViewById(R.id.edit_input);
        // The keypad types; the system keyboard stays hidden.
        inputView.setShowSoftInputOnFocus(false);
        resultView = findViewById(R.id.text_result);
        statusView = findViewById(R.id.text_status);
        operatorRowView = findViewById(R.id.operator_row);
        resultColors = resultView.getTextColors();
        // Both handlers exist before any CalcThread can post to them, because evaluate is only
        // reachable after onCreate has wired the = key.
        resultHandler = new CalcResultHandler(this);
        errorHandler = new CalcErrorHandler(this);

        AutoSizeTextHelper inputSize = new AutoSizeTextHelper(inputView);
        inputView.addTextChangedListener(inputSize.textWatcher);
        inputView.addOnLayoutChangeListener(inputSize.layoutListener);
        AutoSizeTextHelper resultSize = new AutoSizeTextHelper(resultView);
        resultView.addTextChangedListener(resultSize.textWatcher);
        resultView.addOnLayoutChangeListener(resultSize.layoutListener);
        resultView.setOnLongClickListener(new ShowResultsLongClickListener(this));

        GridView keyGrid = findViewById(R.id.grid_keys);
        // Both label lists hold 25 entries, index for index, so five keys per row gives five rows.
        keyGrid.setAdapter(new GridAdapter(keyGrid, Arrays.asList(keyLabels), Arrays.asList(keyLongLabels),
                R.layout.button_operator, 5));
        keyGrid.setOnItemClickListener(new KeyClickListener(this));
        keyGrid.setOnItemLongClickListener(new KeyLongClickListener(this));

        // Built in code rather than inflated and handed to the pager as its only page. The null
        // means these keys have no long-press texts.
        GridView functionGrid = new GridView(this);
        functionGrid.setNumColumns(4);
        functionGrid.setAdapter(new GridAdapter(functionGrid, Arrays.asList(functionNames[0]), null,
                R.layout.button_function, 4));
        functionGrid.setOnItemClickListener(new FunctionClickListener(this));
        ViewPager functionPager = findViewById(R.id.pager_functions);
        functionPager.setAdapter(new ViewPagerAdapter(Collections.<View>singletonList(functionGrid)));
        functionPager.addOnPageChangeListener(new PageChangeDrawerListener(this));

        findViewById(R.id.button_functions).setOnClickListener(new OpenDrawerClickListener(this));
        View clearButton = findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new ClearResultClickListener(this));
        clearButton.setOnLongClickListener(new ClearInputLongClickListener(this));
        findViewById(R.id.button_copy).setOnClickListener(new CopyResultClickListener(this));
        findViewById(R.id.button_stop).setOnClickListener(new StopClickListener(this));
        findViewById(R.id.button_equal).setOnClickListener(new EvaluateClickListener(this));
    }

    /**
     * One evaluation runs at a time; the stop key ends a long one. The result colour is reset
     * here, since a shown result keeps the colour of the one before.
     */
    public void evaluate() {
        // A tap on = while a run is pending is dropped, not queued.
        if (calcThread != null) {
            return;
        }
        resultView.setTextColor(resultColors);
        // The input is read on the UI thread and passed as a String, so the worker never touches
        // the EditText.
        calcThread = new CalcThread(this, inputView.getText().toString());
        calcThread.start();
    }

    /**
     * Inserts the text at the cursor, replacing a selection; after "name()" the cursor stands
     * between the brackets.
     */
    public static void insertText(MainActivity activity, String text) {
        // getSelectionStart and getSelectionEnd return -1 when the field has no cursor. Clamping
        // to 0 then inserts at the front.
        int start = Math.max(activity.inputView.getSelectionStart(), 0);
        int end = Math.max(activity.inputView.getSelectionEnd(), 0);
        // The start can lie after the end when a selection was made backwards, hence min and max.
        // For example, start 5 and end 2 replace characters 2 to 5.
        activity.inputView.getText().replace(Math.min(start, end), Math.max(start, end), text);
        if (text.endsWith("()")) {
            // For example, a cursor at 3 and "sin()", of length 5, move the cursor to 3 + 5 - 1 =
            // 7, just before ")".
            activity.inputView.setSelection(Math.min(start, end) + text.length() - 1);
        }
    }

    public static TextView getResultView(MainActivity activity) {
        return activity.resultView;
    }

    public static TextView getInputView(MainActivity activity) {
        return activity.inputView;
    }

    public static TextView getStatusView(MainActivity activity) {
        return activity.statusView;
    }

    public static DrawerLayout getDrawerLayout(MainActivity activity) {
        return activity.drawerLayout;
    }

    /**
     * The whole last result, also when the result view shows only the placeholder for a long one.
     */
    public static String getResultText(MainActivity activity) {
        return activity.lastResult;
    }

    /**
     * Returns the application context, which outlives this activity; getActivityContext returns
     * the activity itself for uses tied to its window.
     */
    public static Context getContext(MainActivity activity) {
        return activity.getApplicationContext();
    }

    public static Context getActivityContext(MainActivity activity) {
        return activity;
    }

    public static void setLastResult(MainActivity activity, String result) {
        activity.lastResult = result;
    }

    /**
     * The only way outside code can reset the guard that evaluate checks; passing null allows the
     * next run.
     */
    public static void setCalcThread(MainActivity activity, Thread thread) {
        activity.calcThread = thread;
    }

    /**
     * Evaluates the source off the UI thread and posts the reply to the UI thread: a stopped
     * evaluation to the error handler, everything else to the result handler.
     */
    public static class CalcThread extends Thread {
        public final MainActivity mainActivity;
        public final String source;

        public CalcThread(MainActivity mainActivity, String source) {
            this.mainActivity = mainActivity;
            this.source = source;
        }

        @Override
        public void run() {
            // Wall-clock time before evaluating, handed to whichever task is posted.
            long startTime = System.currentTimeMillis();
            // As the tests show, element 0 is the shown text and element 1 is "true" or "false"
            // for an error. Only element 0 is examined here.
            String[] results = Evaluator.evaluate(source);
            // A stopped run is recognised only by this exact message. Any other error, such as a
            // syntax error, still goes to the result handler.
            if (results[0].equals("已强制停止运算")) {
                mainActivity.errorHandler.post(new CalcErrorTask(mainActivity.errorHandler, startTime, results));
            } else {
                mainActivity.resultHandler.post(new CalcResultTask(mainActivity.resultHandler, startTime, results));
            }
        }
    }

    /**
     * Neither handler class overrides any handling. They only bind to the main looper and carry
     * the activity for the posted tasks, which receive the handler instead of the activity.
     */
    public static class CalcResultHandler extends Handler {
        public final MainActivity mainActivity;

        public CalcResultHandler(MainActivity mainActivity) {
            super(Looper.getMainLooper());
            this.mainActivity = mainActivity;
        }
    }

    public static class CalcErrorHandler extends Handler {
        public final MainActivity mainActivity;

        public CalcErrorHandler(MainActivity mainActivity) {
            super(Looper.getMainLooper());
            this.mainActivity = mainActivity;
        }
    }
}
