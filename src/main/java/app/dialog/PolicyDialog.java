/*
 * Shows a non-cancellable policy dialog until the user agrees. showPolicy does nothing when the
 * "rule" preference is already true. Otherwise it builds the dialog, turns the first and second
 * 《…》 runs of the content into colored clickable spans, and wires agree to PolicyAgreeListener and
 * refuse to PolicyRefuseListener. markAccepted writes the flag, and getInstance hands out one
 * shared object.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.R;

public class PolicyDialog {
    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully built object.
     */
    public static volatile PolicyDialog instance;

    public interface PolicyCallback {
        void onPrimaryLinkClick();

        void onChoice(boolean accepted);

        void onSecondaryLinkClick();
    }

    public void showPolicy(Context context, String title, String content, int color, PolicyCallback callback) {
        if (!context.getSharedPreferences("rule", 0).getBoolean("rule", false)) {
            final Dialog dialog = new Dialog(context, R.style.dialog_policy);
            dialog.setCanceledOnTouchOutside(false);
            // Back and outside touches do nothing; only the two buttons leave the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_policy);
            dialog.show();
            TextView okView = dialog.findViewById(R.id.tv_ok);
            TextView cancelView = dialog.findViewById(R.id.tv_cancel);
            TextView titleView = dialog.findViewById(R.id.tv_title);
            TextView textView = dialog.findViewById(R.id.tv_text);
            titleView.setText(title);
            // content must hold a 《 and a 》, because a -1 start makes setSpan throw. For
            // "A《B》C《D》", firstStart is 1, firstEnd 4, secondStart 5 and secondEnd 8, covering
            // "《B》" and "《D》".
            int firstStart = content.indexOf("《");
            int firstEnd = content.indexOf("》") + 1;
            int secondStart = content.indexOf("《", firstStart + 1);
            // Uses lastIndexOf, so with three or more pairs the second span runs to the final 》.
            int secondEnd = content.lastIndexOf("》") + 1;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(content);
            // Exclusive at both ends, so text typed at either edge is not pulled into the
            // span.
            builder.setSpan(new PrimarySpan(this, callback), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod makes the TextView hand taps on clickable spans to those spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);
            // Without a second 《, only the first span is made.
            if (secondStart != -1) {
                builder.setSpan(new SecondarySpan(this, callback), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(builder);
            }
            PolicyAgreeListener agreeListener = new PolicyAgreeListener(this, dialog, callback, context);
            okView.setOnClickListener(agreeListener);
            PolicyRefuseListener refuseListener = new PolicyRefuseListener(this, dialog, context, callback);
            cancelView.setOnClickListener(refuseListener);
        }
    }

    public static PolicyDialog getInstance() {
        if (instance == null) {
            synchronized (PolicyDialog.class) {
                if (instance == null) {
                    instance = new PolicyDialog();
                }
            }
        }
        return instance;
    }

    public void markAccepted(Context context) {
        // commit() writes synchronously, so the flag is stored before this returns.
        context.getSharedPreferences("rule", 0).edit().putBoolean("rule", true).commit();
    }
}
