package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.OcrTranACtivity;

/**
 * Opens OcrTranACtivity from Main. The intent carries no extras or flags.
 */
public class MainOcrTranListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainOcrTranListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public void onClick(View view) {
        // 跳转到拍照翻译界面
        Intent intent = new Intent(mainActivity, OcrTranACtivity.class);
        mainActivity.startActivity(intent);
    }
}
