/*
 * Two-button dialog whose texts and callbacks are only stored by the setters. They are applied in
 * onCreate, which Dialog runs on the first show(), so texts set after that show never appear. The
 * buttons get YesClickListener and NoClickListener, which read the callbacks through the static
 * getters at click time, so a callback replaced later is still the one called. Neither button
 * dismisses the dialog; the callbacks must do that.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvalia.myhomeworksearch.R;

public class ConfirmDialog extends Dialog {
    public String content;
    public TextView contentView;
    public String message;
    public TextView messageView;
    public NegativeCallback negativeCallback;
    public String noText;
    public Button noButton;
    public PositiveCallback positiveCallback;
    public String yesText;
    public Button yesButton;
    public Window window = null;

    public interface NegativeCallback {
        void onNegative();
    }

    public interface PositiveCallback {
        void onPositive();
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public static PositiveCallback getPositiveCallback(ConfirmDialog confirmDialog) {
        return confirmDialog.positiveCallback;
    }

    public static NegativeCallback getNegativeCallback(ConfirmDialog confirmDialog) {
        return confirmDialog.negativeCallback;
    }

    /**
     * A null text keeps the earlier label, or the layout's own, but the listener is always
     * replaced, null included, which leaves the button doing nothing.
     */
    public void setPositiveButton(String text, PositiveCallback listener) {
        if (text != null) {
            this.yesText = text;
        }
        this.positiveCallback = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNegativeButton(String text, NegativeCallback listener) {
        if (text != null) {
            this.noText = text;
        }
        this.negativeCallback = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_dialog_family);
        // Outside touches cancel the dialog. A caller that needs a modal dialog must turn this off
        // after show(), as PolicyRefuseListener does.
        setCanceledOnTouchOutside(true);
        this.yesButton = findViewById(R.id.yes);
        this.noButton = findViewById(R.id.no);
        this.messageView = findViewById(R.id.message);
        this.contentView = findViewById(R.id.content);
        // A null field leaves the layout's own text in place.
        if (this.message != null) {
            this.messageView.setText(this.message);
        }
        if (this.yesText != null) {
            this.yesButton.setText(this.yesText);
        }
        if (this.noText != null) {
            this.noButton.setText(this.noText);
        }
        if (this.content != null) {
            this.contentView.setText(this.content);
        }
        this.yesButton.setOnClickListener(new YesClickListener(this));
        this.noButton.setOnClickListener(new NoClickListener(this));
        this.window = getWindow();
        this.window.setGravity(Gravity.CENTER);
    }
}
