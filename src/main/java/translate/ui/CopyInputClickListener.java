/*
 * On click, copies the translation activity's input data to the system clipboard and shows a short
 * toast. The toast says either that the text was copied or that there is nothing to copy. The data
 * is read twice through the static getInputData accessor, once for the check and once for the
 * copy.
 */
package translate.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.translateutil.TranMianactivity;

/**
 * Copies the input text to the clipboard.
 */
public class CopyInputClickListener implements View.OnClickListener {

    public CopyInputClickListener(final TranMianactivity translateActivity) {
        this.translateActivity = translateActivity;
    }


    @Override
    public void onClick(View v) {
        final String message;
        // Only null counts as nothing to copy; an empty value passes the check, is copied, and
        // still shows the success toast.
        if(TranMianactivity.getInputData(translateActivity) != null) {
            final ClipboardManager clipboard = (ClipboardManager) translateActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(TranMianactivity.getInputData(translateActivity));
            message = "已复制到剪切板";
        }else{
            message = "没有可以复制的信息";
        }
        Toast.makeText(translateActivity, message, Toast.LENGTH_SHORT).show();
    }


    public final TranMianactivity translateActivity;

}
