/*
 * Drives the Main screen with Robolectric. startFromLauncher runs SplashActivity, taps the agree
 * button on its dialog, idles the main looper so the posted SplashNavigator runs, and builds Main
 * from the intent it started. exits installs a SecurityManager whose checkExit throws, so a
 * System.exit call shows up as a SecurityException instead of ending the test JVM. The tests cover
 * the exit overlay, a remembered camera denial and four drawer items.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.talvalia.myhomeworksearch.banner.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Runs the action and tells whether it asked to end the process. */
    static boolean exits(Runnable action) {
        // Saved here and restored in finally, so later tests run under the previous manager.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            // Every other permission check passes, so only an exit request is stopped.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            // Any SecurityException counts as an exit, whatever its cause.
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Starts the app from its launcher, agrees to the privacy dialog and opens the Main it starts. */
    static Main startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Runs what the agreement posted, the SplashNavigator that starts Main.
        ShadowLooper.idleMainLooper();
        // Built from the started intent, so Main sees whatever extras the splash path put on it.
        return Robolectric.buildActivity(Main.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void backShowsTheExitOverlay() {
        Main main = startFromLauncher();
        View overlay = main.findViewById(R.id.ll_exit);
        // One back press shows the overlay. A tap on the panel leaves it showing, cancel hides it,
        // a tap on the overlay itself also hides it, and ok ends the process.
        main.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        main.findViewById(R.id.ll_exit_panel).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        main.findViewById(R.id.tv_exit_cancel).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        main.onBackPressed();
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        main.onBackPressed();
        assertTrue(exits(() -> main.findViewById(R.id.tv_exit_ok).performClick()));
    }

    @Test
    public void aDenialForGoodIsRemembered() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        String[] camera = {Manifest.permission.CAMERA};
        // No rationale is left to show: the denial is for good.
        main.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        // The pause and resume come before the read. A freshly built Main also reads 30, so the
        // denial is stored outside the activity object.
        controller.pause().resume();
        assertEquals(30, Main.getCameraPermissionState(main));
        Main later = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(30, Main.getCameraPermissionState(later));
    }

    private static Main drawerItem(int id) {
        Main main = startFromLauncher();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Runs the menu item's action as if it were tapped; 0 means no flags.
        drawer.getMenu().performIdentifierAction(id, 0);
        return main;
    }

    @Test
    public void versionUpdateShowsTheLoadingDialogThenTheVersion() {
        Main main = drawerItem(R.id.nav_update);
        assertTrue(Main.getLoadingDialog(main).dialog.isShowing());
        // Advances the looper clock by one second, so the delayed step that hides the dialog and
        // shows the version toast runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(Main.getLoadingDialog(main).dialog.isShowing());
        assertEquals("已经是最新版本1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionManagerOpensThePermissionSettings() {
        Main main = drawerItem(R.id.nav_permission);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent names another app's permission screen class directly.
        assertEquals("com.huawei.permissionmanager.ui.MainActivity", intent.getComponent().getClassName());
    }

    @Test
    public void recommendSharesTheDownloadLink() {
        Main main = drawerItem(R.id.nav_recommend);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://"));
    }

    @Test
    public void logoutEndsTheApp() {
        Main main = startFromLauncher();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertTrue(exits(() -> drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0)));
    }
}
