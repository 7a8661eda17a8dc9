package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.FunctionActivity;
import com.talvalia.myhomeworksearch.Main;

/**
 * Opens FunctionActivity from Main. The intent carries no extras or flags.
 */
public class MainFunctionListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainFunctionListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        // 跳转到功能界面
        Intent intent = new Intent(mainActivity, FunctionActivity.class);
        mainActivity.startActivity(intent);
    }
}
