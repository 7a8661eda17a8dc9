package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        assertEquals("作业帮搜题", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        android.app.Activity a = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setContentView(new androidx.drawerlayout.widget.DrawerLayout(a));
    }
}
