/*
 * Starts MathSearchActivity from the Main activity on each click, with no extras, so the new
 * screen opens on top of Main.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.math.MathSearchActivity;

public class MainMathSearchListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainMathSearchListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        // 跳转到数理搜索界面
        Intent intent = new Intent(mainActivity, MathSearchActivity.class);
        mainActivity.startActivity(intent);
    }
}
