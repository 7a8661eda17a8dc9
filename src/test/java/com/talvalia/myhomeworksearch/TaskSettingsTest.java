/*
 * Robolectric tests of the two switches reached from Main's navigation drawer. fromDrawer fires a
 * drawer item, checks which activity Main starts and builds that activity from the intent. The
 * task switch tests check the taskopen preference, the reward stored in MySuccessed and the
 * emptying of the CacheUtils cache directory. The recommendation test checks that taskopen1 is
 * stored and read back by a new activity.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Task settings (任务设置) and personalised recommendation (个性化推荐) switches. */
@RunWith(RobolectricTestRunner.class)
public class TaskSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The default of 0 lets an untouched value be told apart from the 100 and 150 the switch
     * writes.
     */
    private int storedSuccess() {
        return app.getSharedPreferences("MySuccessed", 0).getInt("successed_text", 0);
    }

    /**
     * performIdentifierAction runs the drawer menu's item handling as if the item were chosen,
     * without opening the drawer.
     */
    private static <T extends Activity> T fromDrawer(int itemId, Class<T> type) {
        Main main = Robolectric.setupActivity(Main.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Switch startTaskMatter() {
        return fromDrawer(R.id.nav_task, TaskMatterActivity.class).findViewById(R.id.switch_task);
    }

    @Test
    public void switchOnAfterAShareStores100AndEmptiesTheCache() throws Exception {
        // Starting with taskopen false makes the switch show unchecked, so the click turns it on,
        // and new_count 1 records an earlier share.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("taskopen", false).commit();
        app.getSharedPreferences("MyCount", 0).edit().putInt("new_count", 1).commit();
        // A file placed in getCacheDir()/CacheUtils lets the test see that turning the switch on
        // deletes cached content.
        File cacheDir = new File(app.getCacheDir(), "CacheUtils");
        cacheDir.mkdirs();
        File cached = new File(cacheDir, "cached");
        // createNewFile returns false if the file already exists, so this also checks that the
        // test starts clean.
        assertTrue(cached.createNewFile());

        Switch taskSwitch = startTaskMatter();
        assertFalse(taskSwitch.isChecked());
        taskSwitch.performClick();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("taskopen", false));
        // With a share recorded, turning the switch on stores 100, not the 150 seen without one in
        // the next test.
        assertEquals(100, storedSuccess());
        assertFalse(cached.exists());
    }

    @Test
    public void switchStores150WithoutATaskAnd100WhenTurnedOff() {
        // No preference is set here, so the switch starts checked and the first click turns it
        // off.
        Switch taskSwitch = startTaskMatter();
        assertTrue(taskSwitch.isChecked());
        taskSwitch.performClick();
        assertEquals(100, storedSuccess());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("taskopen", true));

        // Turning the switch back on with no share recorded stores 150.
        taskSwitch.performClick();
        assertEquals(150, storedSuccess());
    }

    @Test
    public void recommendationSwitchIsStoredAndShownAgain() {
        SpecMatterActivity activity = fromDrawer(R.id.nav_spec, SpecMatterActivity.class);
        Switch specSwitch = activity.findViewById(R.id.switch_task);
        // The switch shows checked while taskopen1 has never been written.
        assertTrue(specSwitch.isChecked());
        specSwitch.performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(prefs.getBoolean("taskopen1", true));
        // A freshly built activity reads the stored false, so the state comes from preferences and
        // not from the first instance.
        Switch shownAgain = Robolectric.setupActivity(SpecMatterActivity.class).findViewById(R.id.switch_task);
        assertFalse(shownAgain.isChecked());
    }
}
