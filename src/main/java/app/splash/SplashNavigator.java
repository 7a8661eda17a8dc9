/*
 * Ends the splash screen: it starts Main only when SplashActivity.shouldStartMain allows it, and
 * then finishes the splash activity in either case.
 */
package app.splash;

import android.content.Intent;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.banner.SplashActivity;

public class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashActivity.shouldStartMain(activity)) {
            activity.startActivity(new Intent(activity, Main.class));
        }
        activity.finish();
    }
}
