package app.homework.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog drawn with the theme passed in.
 */
public class StyledDialog extends Dialog {

    public StyledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
