/*
 * Builds a feedback screen whose back area and submit button get listener objects that hold this
 * activity. submitFeedback shows the loading dialog at once and uses the shared handler to run a
 * WebmakeviewSubmitDoneRunnable a second later. Outside classes reach the dialog through
 * getLoadingDialog, so onCreate must have run before they do.
 */
package com.talvalia.myhomeworksearch;

import app.dialog.LoadingDialog;
import app.homework.search.ui.WebmakeviewBackListener;
import app.homework.search.ui.WebmakeviewSubmitDoneRunnable;
import app.homework.search.ui.WebmakeviewSubmitListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback form: a text field and a submit button. Submitting shows the loading dialog until
 * WebmakeviewSubmitDoneRunnable closes the screen.
 */
public class WebmakeviewActivity1 extends AppCompatActivity {

    public RelativeLayout backLayout;
    public Button submitButton;
    public LoadingDialog loadingDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the delayed runnable runs there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so the hide call is
        // guarded.
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        // The light status bar flag exists from API 23 on, so older versions keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_webmakeview1);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.message = "正在提交...";

        backLayout = findViewById(R.id.no_back);
        submitButton = findViewById(R.id.bt_submit);

        backLayout.setOnClickListener(new WebmakeviewBackListener(this));
        submitButton.setOnClickListener(new WebmakeviewSubmitListener(this));
    }

    /**
     * The done runnable is posted to the main thread one second later.
     */
    public void submitFeedback() {
        loadingDialog.show();
        handler.postDelayed(new WebmakeviewSubmitDoneRunnable(this), 1000);
    }

    /**
     * Returns null if called before onCreate has built the dialog.
     */
    public static LoadingDialog getLoadingDialog(WebmakeviewActivity1 activity) {
        return activity.loadingDialog;
    }
}
