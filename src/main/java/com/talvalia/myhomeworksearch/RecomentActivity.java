/*
 * Static information screen: onCreate hides the action bar, sets dark status bar icons on API 23
 * and up, and fills three text views with fixed Chinese introduction, feature and usage texts.
 * Tapping the back layout is handled by RecommendCloseListener, which is given this activity.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.RecommendCloseListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class RecomentActivity extends AppCompatActivity {

    public RelativeLayout backLayout;
    public TextView text1View ;
    public TextView text2View ;

    public TextView text3View ;
    public String introText ;
    public String featuresText ;

    public String tipsText ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
        // getSupportActionBar returns null when the theme provides no action bar, so hiding it is
        // guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // API 23 and up only. The light status bar flag draws dark icons for a light background
        // and replaces all other system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  ///////////////状态栏文字颜色设置
            View decorView = getWindow().getDecorView();
            //设置状态栏前景色
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        setContentView(R.layout.activity_reconment);

        // Each \n\n pair puts a blank line between the short lines, which gives the texts their
        // paragraph spacing in the text views.
        introText = "这是一款可以帮助小学、初中、高中、大学生\n\n和家长检查作业如语文、数学、英语、物理、化学等\n\n作业学习软件。写了答案不确定，可以搜索检查作业\n\n答案。它还可以翻译英语，学习英语语法，数学计算等\n\n答疑工具。让你轻松作业，快乐学习。\n";
        featuresText = "搜索答疑 | 一键搜索检查作业答案；\n\n英语拍照翻译 | 完形填空，阅读理解，翻译成中文；\n\n英语语法解析 | 小学、初中、高中英语等语法解析；\n\n数学计算器 | 加减乘除、三角函数、对数运算;\n";
        tipsText = "无论你是小学生、初中生、高中生，甚至是大学生，\n\n需要翻译英语单词，就用作业搜题。也无论你是学习\n\n语文、学习数学、学习英语，还是物理化学，需要\n\n搜解题思路，就用作业搜题。更无论你是做作业、\n\n对作业、改作业，还是学习辅导。需要检查作业答案，\n\n就用作业搜题。";
        // Views are looked up only after setContentView, since findViewById searches the inflated
        // layout.
        backLayout = findViewById(R.id.no_back) ;
        text1View = findViewById(R.id.tv_text1) ;
        text2View = findViewById(R.id.tv_text2) ;
        text3View = findViewById(R.id.tv_text3) ;
        text1View.setText(introText);
        text2View.setText(featuresText);
        text3View.setText(tipsText);


        backLayout.setOnClickListener(new RecommendCloseListener(RecomentActivity.this));

    }
}
