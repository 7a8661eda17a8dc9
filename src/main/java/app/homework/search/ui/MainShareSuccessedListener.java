/*
 * Click listener bound to one Main screen; each tap builds a fresh explicit intent and starts
 * ShareSuccessedActivity from that Main.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.ShareSuccessedActivity;

/**
 * Opens ShareSuccessedActivity from Main. The intent carries no extras or flags.
 */
public class MainShareSuccessedListener implements View.OnClickListener {
    /**
     * Serves both as the intent's Context and as the caller of startActivity.
     */
    public final Main mainActivity;

    public MainShareSuccessedListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        // 跳转到任务中心界面
        Intent intent = new Intent(mainActivity, ShareSuccessedActivity.class);
        mainActivity.startActivity(intent);
    }
}
