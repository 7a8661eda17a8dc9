/*
 * Click listener that checks the unlock state and then opens the English search activity or offers
 * the free-task dialog. The load call runs on every click before the state is compared, so each
 * tap repeats the check.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.ChoiceDialog;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;
import com.talvalia.myhomeworksearch.Main;

/** 点击后打开英语搜索页（未解锁时提示免费任务） */
public class MainEnglishListener implements View.OnClickListener {
    public final Main main;

    public MainEnglishListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Main.loadUnlockState(main);
        // Only exactly 200 opens EnglishSearchActivity; every other value falls to the
        // ChoiceDialog branch.
        if (Main.getUnlockState(main) == 200) {
            Intent intent = new Intent(main, EnglishSearchActivity.class);
            main.startActivity(intent);
        } else {
            ChoiceDialog choiceDialog = new ChoiceDialog();
            choiceDialog.show(
                    main,
                    "免费好礼：",
                    "完成任务免费解锁高级版！！",
                    new EnglishShareCallback(
                            this
                    )
            );
        }
    }
}
