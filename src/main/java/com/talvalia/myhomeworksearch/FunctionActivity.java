/*
 * Shows a plain page with a hidden action bar and dark status-bar icons. It wires the back layout
 * and the web button to listeners, each given this activity.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.FunctionCloseListener;
import app.homework.search.ui.FunctionWebListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Function page: a back control and an entry that opens the feedback web page.
 */
public class FunctionActivity extends AppCompatActivity {

    public RelativeLayout backLayout;
    public Button webButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_function);

        // Lookups must follow setContentView; before it, findViewById returns null and the
        // listener setup below would throw.
        backLayout = findViewById(R.id.no_back);
        webButton = findViewById(R.id.function_web);

        backLayout.setOnClickListener(new FunctionCloseListener(this));
        webButton.setOnClickListener(new FunctionWebListener(this));
    }
}
