/*
 * Pulses the main screen's camera icon, scaling it from 0.9 to 1.1 over one second.
 */
package app.homework.search.ui;

import com.talvalia.myhomeworksearch.Main;

/**
 * Runnable that drives scaling animation for the camera icon and reschedules itself.
 */
public class AnimationRunnable implements Runnable {

    private final Main mainActivity;

    public AnimationRunnable(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void run() {
        float scaleFrom = 0.9f;
        float scaleTo = 1.1f;
        long duration = 1000L;
        Main.runAnimation(mainActivity, Main.getCameraIcon(mainActivity), scaleFrom, scaleTo, 10.0f, duration);
        // Posting itself again on the activity's handler makes the pulse repeat every 3000 ms.
        Main.getHandler(mainActivity).postDelayed(this, 3000L);
    }
}
