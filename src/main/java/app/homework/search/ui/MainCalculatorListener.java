package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.calculator.MainActivity;

/**
 * Opens the scientific calculator from Main. The intent carries no extras or flags.
 */
public class MainCalculatorListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainCalculatorListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        // 跳转到科学计算器界面
        Intent intent = new Intent(mainActivity, MainActivity.class);
        mainActivity.startActivity(intent);
    }
}
