/*
 * Shows a finished calculation on the main screen: grey result text and the elapsed milliseconds
 * in the status line. The result appears directly, or, when its encoded bytes exceed 1000, a
 * prompt to long-press for it appears instead. It then stores the result as the last result and
 * clears the activity's calc thread reference.
 */
package app.calc;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class CalcErrorTask implements Runnable {
    public final MainActivity.CalcErrorHandler owner;
    public final long startTime;
    public final String[] results;

    public CalcErrorTask(MainActivity.CalcErrorHandler owner, long startTime, String[] results) {
        this.owner = owner;
        this.startTime = startTime;
        this.results = results;
    }

    @Override
    public void run() {
        MainActivity.getResultView(owner.mainActivity).setTextColor(0xffbdbdbd);
        MainActivity.getStatusView(owner.mainActivity).setText(new StringBuilder().append("运算结束，耗时 ").append(System.currentTimeMillis() - startTime).append(" 毫秒").toString());
        // Counts bytes in the platform charset, so multi-byte characters reach the limit sooner
        // than their character count suggests.
        if (results[0].getBytes().length > 1000) {
            MainActivity.getResultView(owner.mainActivity).setText("数值太大，请长按此处显示结果");
        } else {
            MainActivity.getResultView(owner.mainActivity).setText(results[0]);
        }
        MainActivity.setLastResult(owner.mainActivity, results[0]);
        MainActivity.setCalcThread(owner.mainActivity, null);
    }
}
