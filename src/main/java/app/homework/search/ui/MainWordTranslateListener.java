/*
 * Click listener that starts WordTranslateActivity from the Main activity on every click, passing
 * no extras and checking no state first.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;
import com.talvalia.myhomeworksearch.Main;

/** 点击后打开单词翻译页 */
public class MainWordTranslateListener implements View.OnClickListener {
    public final Main main;

    public MainWordTranslateListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(main, WordTranslateActivity.class);
        main.startActivity(intent);
    }
}
