/*
 * Ties drawer behavior to the ViewPager's selected page. Only selection changes matter, so the
 * scroll callbacks do nothing. Page 0 frees both drawers for user swipes, while any other page
 * forces the END drawer open and keeps the START drawer shut.
 */
package app.calc;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class PageChangeDrawerListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public PageChangeDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting page 2 takes the else branch, so the END drawer is shown and cannot
        // be swiped closed, and the START drawer cannot be pulled out.
        if (position == 0) {
            MainActivity.getDrawerLayout(activity).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    GravityCompat.END);
            MainActivity.getDrawerLayout(activity).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    GravityCompat.START);
        } else {
            MainActivity.getDrawerLayout(activity).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN,
                    GravityCompat.END);
            MainActivity.getDrawerLayout(activity).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.START);
        }
    }

}
