/*
 * Launches SplashActivity and walks the first start for inspection rather than asserting anything.
 * It accepts the privacy dialog if one is showing and runs queued main-looper work so the splash's
 * next start can be read. It then builds Main from that intent. The visible texts of each screen
 * and of any newer dialog go to standard output. The final decor view is drawn in native graphics
 * mode into a bitmap and saved as a PNG.
 */
package com.talvalia.myhomeworksearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.banner.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity (the README's start command): agrees to the privacy
 * dialog of a first start, prints the texts of the screen it reaches and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a start that shows no dialog this is null, and the isShowing check skips one already
        // dismissed.
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            System.out.println("== " + screen.getClass().getSimpleName() + ": the privacy dialog");
            print(policy.getWindow().getDecorView());
            policy.findViewById(R.id.tv_ok).performClick();
        }
        // Runs tasks posted to the main looper so a start queued by the splash shows up as the
        // next started activity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            // Main is built with the splash's intent whatever its target class, so that intent's
            // extras reach it.
            screen = Robolectric.buildActivity(Main.class, next).setup().get();
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Comparing with policy keeps the privacy dialog, already printed above, from being
        // printed twice.
        if (dialog != null && dialog != policy && dialog.isShowing()) {
            System.out.println("== a dialog on it");
            print(dialog.getWindow().getDecorView());
        }
        // NATIVE graphics mode makes draw produce real pixels; the bitmap takes the decor view's
        // laid-out size, and createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== written: target/screen.png");
    }

    /**
     * Depth-first walk that prints each shown, non-empty TextView in child order; buttons extend
     * TextView, so their labels print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
