package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Runs the action and tells whether it asked to end the process. */
    static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void backShowsTheExitOverlay() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View overlay = main.findViewById(R.id.ll_exit);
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
        if (!exits(() -> main.findViewById(R.id.tv_exit_ok).performClick())) {
            fail("退出 did not end the app");
        }
    }

    @Test
    public void aDenialForGoodIsRemembered() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        String[] camera = {Manifest.permission.CAMERA};
        // No rationale is left to show: the denial is for good.
        main.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        assertEquals(30, Main.getCameraPermissionState(main));
        Main later = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(30, Main.getCameraPermissionState(later));
    }
}
