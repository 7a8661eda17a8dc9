/*
 * Click listener that starts SearchZuoWenActivity from the Main activity on every click, passing
 * no extras and checking no state first.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/** 点击后打开作文搜索页 */
public class MainSearchOpenListener implements View.OnClickListener {
    public final Main main;

    public MainSearchOpenListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(main, SearchZuoWenActivity.class);
        main.startActivity(intent);
    }
}
