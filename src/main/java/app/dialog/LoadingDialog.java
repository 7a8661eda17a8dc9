/*
 * Wraps an AlertDialog that shows a spinning RotateLoading and a message on a transparent window.
 * The dialog is created in the constructor, but its layout is only inflated and styled in show(),
 * so the public fields can be changed in between. Cancelling it, unlike dismiss(), sends a cancel
 * broadcast through CancelBroadcastListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.util.RotateLoading;

public class LoadingDialog {
    /**
     * Holds dp only until the constructor converts it, so later changes must be in pixels.
     */
    public int dialogWidth = 65;
    public String message = "正在识别中...";
    public int loadingWidth = 6;
    public int loadingColor = Color.WHITE;
    public int shadowOffset = 2;
    public int textColor = Color.parseColor("#ffffff");
    public Dialog dialog;
    public TextView messageView;
    public Context context;

    public LoadingDialog(Context context) {
        this.context = context;
        float density = this.context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 2.75, 65 × 2.75 = 178.75, plus 0.5 gives
        // 179.
        this.dialogWidth = (int) ((((float) this.dialogWidth) * density) + 0.5f);
        this.dialog = new AlertDialog.Builder(this.context).create();
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        if (this.dialog != null) {
            this.dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        this.dialog.show();
        // Set after show() because AlertDialog installs its own layout when first shown, which
        // would replace a view set earlier. The lookups below need this layout.
        this.dialog.setContentView(R.layout.progress_dialog);
        this.dialog.setOnCancelListener(new CancelBroadcastListener(this));
        this.messageView = this.dialog.findViewById(R.id.dialog_text);
        RotateLoading rotateLoading = this.dialog.findViewById(R.id.dialog_rotate_load);
        ((LinearLayout) this.dialog.findViewById(R.id.dialog_linear)).setLayoutParams(new LinearLayout.LayoutParams(this.dialogWidth, this.dialogWidth));
        rotateLoading.setWidth(this.loadingWidth);
        rotateLoading.setColor(this.loadingColor);
        rotateLoading.setShadowOffset(this.shadowOffset);
        this.messageView.setTextColor(this.textColor);
        this.messageView.setText(this.message);
        rotateLoading.startAnimation();
    }
}
