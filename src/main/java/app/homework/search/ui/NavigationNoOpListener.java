package app.homework.search.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.talvalia.myhomeworksearch.Main;

/**
 * No-op implementation of the navigation view item selected listener.
 * Always returns false.
 */
public class NavigationNoOpListener implements NavigationView.OnNavigationItemSelectedListener {

    public NavigationNoOpListener(Main activity) {}

    /**
     * Returning false means the tapped item is not shown as selected, and the drawer is left as it
     * is.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }
}
