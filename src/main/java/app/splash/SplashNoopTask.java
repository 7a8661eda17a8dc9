/*
 * A Runnable that ignores its splash activity argument and does nothing when run.
 */
package app.splash;

import com.talvalia.myhomeworksearch.banner.SplashActivity;

public class SplashNoopTask implements Runnable {
    public SplashNoopTask(SplashActivity activity) {
    }

    @Override
    public void run() {
        // 什么也不做
    }
}
