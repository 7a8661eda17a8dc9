/*
 * Click listener that finishes the RecomentActivity it was built with, closing that screen on any
 * click of the attached view.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.RecomentActivity;

/** 点击后关闭推荐页 */
public class RecommendCloseListener implements View.OnClickListener {
    public final RecomentActivity activity;

    public RecommendCloseListener(RecomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
