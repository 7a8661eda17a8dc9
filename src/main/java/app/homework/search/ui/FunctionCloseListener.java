/*
 * Closes the FunctionActivity it was built with whenever the bound view is clicked, by calling
 * finish on that activity.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.FunctionActivity;

public class FunctionCloseListener implements View.OnClickListener {
    public final FunctionActivity functionActivity;

    public FunctionCloseListener(FunctionActivity functionActivity) {
        this.functionActivity = functionActivity;
    }

    @Override
    public void onClick(View view) {
        functionActivity.finish();
    }
}
