/*
 * Polls the share screen's state every 3000 ms. Each run refreshes the share, praise, finish and
 * success views, reloads the success count, then reposts itself on the activity's handler.
 */
package app.homework.search.ui;

import com.talvalia.myhomeworksearch.ShareSuccessedActivity;

public class ShareStatusRefresher implements Runnable {
    public final ShareSuccessedActivity activity;

    public ShareStatusRefresher(ShareSuccessedActivity ac) {
        activity = ac;
    }

    @Override
    public void run() {
        ShareSuccessedActivity.triggerShareRefresh(activity);
        ShareSuccessedActivity.triggerShareViewsRefresh(activity);
        ShareSuccessedActivity.triggerPraiseRefresh(activity);
        ShareSuccessedActivity.triggerPraiseStateRefresh(activity);
        ShareSuccessedActivity.triggerFinishRefresh(activity);
        ShareSuccessedActivity.loadSuccessedCount(activity);
        ShareSuccessedActivity.triggerSuccessRefresh(activity);
        // Reposting from inside run keeps the loop going until this runnable is removed from that
        // handler.
        ShareSuccessedActivity.getHandler(activity).postDelayed(this, 3000);
    }
}
