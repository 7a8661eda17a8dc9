/*
 * Click listener that finishes the ReportActivity it was built with, closing that screen on any
 * click of the view.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.ReportActivity;

/** 点击后关闭举报页 */
public class ReportCloseListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportCloseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
