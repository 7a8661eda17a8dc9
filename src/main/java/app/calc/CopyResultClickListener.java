/*
 * When clicked, copies the activity's current result text to the system clipboard and then shows a
 * short Snackbar confirming the copy, anchored to the clicked view.
 */
package app.calc;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class CopyResultClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CopyResultClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clipboard service is looked up through the activity's context on every click rather
        // than being held in a field.
        ClipboardManager clipboard =
                (ClipboardManager) MainActivity.getContext(activity)
                        .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(MainActivity.getResultText(activity));
        Snackbar.make(view, "已复制运算结果", Snackbar.LENGTH_SHORT).show();
    }

}
