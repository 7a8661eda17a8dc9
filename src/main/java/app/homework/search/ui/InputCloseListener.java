/*
 * Ends the InputActivity passed in at construction when the bound view is clicked, by calling
 * finish.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.InputActivity;

public class InputCloseListener implements View.OnClickListener {
    public final InputActivity inputActivity;

    public InputCloseListener(InputActivity inputActivity) {
        this.inputActivity = inputActivity;
    }

    @Override
    public void onClick(View view) {
        inputActivity.finish();
    }
}
