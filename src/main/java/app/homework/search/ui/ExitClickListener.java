package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.Main;

public class ExitClickListener implements View.OnClickListener {
    public ExitClickListener(Main main) {

    }

    @Override
    public void onClick(View view) {
        // Ends the whole process at once. Lifecycle callbacks such as onDestroy are not guaranteed
        // to run.
        System.exit(0);
    }
}
