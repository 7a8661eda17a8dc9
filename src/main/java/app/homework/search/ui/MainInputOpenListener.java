/*
 * Click listener that starts InputActivity from the Main activity on every click, with no extras
 * and no condition checked first.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.InputActivity;
import com.talvalia.myhomeworksearch.Main;

/** 点击后打开输入页 */
public class MainInputOpenListener implements View.OnClickListener {
    public final Main main;

    public MainInputOpenListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(main, InputActivity.class);
        main.startActivity(intent);
    }
}
