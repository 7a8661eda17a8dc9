package app.homework.search.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.ZuoWenActivity;

/**
 * Opens ZuoWenActivity from Main on the so.com search for "作文", the search the result pages use.
 */
public class MainZuoWenListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainZuoWenListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        // 跳转到作文网页界面
        Intent intent = new Intent(mainActivity, ZuoWenActivity.class);
        intent.putExtra("makeview", false);
        intent.putExtra("makeurl", "https://www.so.com/s?q=" + Uri.encode("作文"));
        mainActivity.startActivity(intent);
    }
}
