/*
 * Shows a static page: it hides the action bar, uses dark status-bar icons on API 23 and up, and
 * gives itself to ReportCloseListener for the back layout.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.ReportCloseListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Report and complaint page, with a back control that closes the screen.
 */
public class ReportActivity extends AppCompatActivity {

    public RelativeLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_report);

        // no_back must exist in activity_report, or the lookup gives null and the next line
        // throws.
        backLayout = findViewById(R.id.no_back);
        backLayout.setOnClickListener(new ReportCloseListener(this));
    }
}
