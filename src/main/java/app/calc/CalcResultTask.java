/*
 * Shows a finished calculation on the main screen along with the elapsed time. When results[1] is
 * "true", results[0] is shown in pink and is not stored as ans. Otherwise results[0] is saved
 * under "ans" in MiscUtils.constants and shown directly; past 1000 bytes, a long-press prompt
 * replaces it and ResultsActivity opens with the full text. In both cases it becomes the last
 * result, and the calc thread reference is cleared.
 */
package app.calc;

import app.ocr.util.MiscUtils;

import com.talvalia.myhomeworksearch.calculator.MainActivity;
import com.talvalia.myhomeworksearch.calculator.ResultsActivity;

public class CalcResultTask implements Runnable {
    public final MainActivity.CalcResultHandler owner;
    public final long startTime;
    public final String[] results;

    public CalcResultTask(MainActivity.CalcResultHandler owner, long startTime, String[] results) {
        this.owner = owner;
        this.startTime = startTime;
        this.results = results;
    }

    @Override
    public void run() {
        MainActivity.getStatusView(owner.mainActivity).setText(new StringBuilder().append("运算结束，耗时 ").append(System.currentTimeMillis() - startTime).append(" 毫秒").toString());
        // A plain string comparison: any value other than exactly "true" takes the normal path.
        if (results[1].equals("true")) {
            MainActivity.getResultView(owner.mainActivity).setTextColor(0xffff4081);
            MainActivity.getResultView(owner.mainActivity).setText(results[0]);
        } else {
            // Stored before the size check, so oversized results are still available as ans.
            MiscUtils.constants.put("ans", results[0]);
            if (results[0].getBytes().length > 1000) {
                MainActivity.getResultView(owner.mainActivity).setText("数值太大，请长按此处显示结果");
                ResultsActivity.launch(MainActivity.getActivityContext(owner.mainActivity), results[0]);
            } else {
                MainActivity.getResultView(owner.mainActivity).setText(results[0]);
            }
        }
        MainActivity.setLastResult(owner.mainActivity, results[0]);
        MainActivity.setCalcThread(owner.mainActivity, null);
    }
}
