/*
 * Shows an about screen: the app label, version name and icon are filled in from MiscUtils when
 * the screen is created. The service, privacy, icp and back views each get their own listener
 * object that holds this activity.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.IcpLinkClickListener;
import app.homework.search.ui.OpinionCloseClickListener;
import app.homework.ui.PrivacyClickListener;
import app.homework.ui.ServiceClickListener;
import app.ocr.util.MiscUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The onClick below is empty; every clickable view here uses a separate listener object instead.
 */
public class OpinionActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout backLayout;
    public TextView appNameText, versionText, serviceText, privacyText, icpText;
    public ImageView logoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // The light status bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_opinion);

        backLayout = findViewById(R.id.no_back);
        logoImage = findViewById(R.id.ig_logo);
        appNameText=findViewById(R.id.tv_appname);
        versionText = findViewById(R.id.aboutVersion);
        serviceText = findViewById(R.id.fuwu);
        privacyText = findViewById(R.id.yinsi);

        // Set in code from MiscUtils at creation, not from fixed layout text.
        appNameText.setText(MiscUtils.getAppLabel(this));
        versionText.setText(MiscUtils.getAppVersionName(this));
        logoImage.setImageBitmap(MiscUtils.getAppIconBitmap(this));

        icpText = findViewById(R.id.icp_text);

        serviceText.setOnClickListener(new ServiceClickListener(this));
        privacyText.setOnClickListener(new PrivacyClickListener(this));
        icpText.setOnClickListener(new IcpLinkClickListener(this));
        // The back panel gets its own listener, which holds this activity.
        backLayout.setOnClickListener(new OpinionCloseClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
