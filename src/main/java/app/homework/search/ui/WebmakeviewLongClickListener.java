/*
 * Returns false on every long click, leaving it unconsumed so default long-press handling runs;
 * the constructor ignores its argument.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebmakeviewActivity;

public class WebmakeviewLongClickListener implements View.OnLongClickListener {
    public WebmakeviewLongClickListener(WebmakeviewActivity webmakeviewActivity) {

    }

    @Override
    public boolean onLongClick(View v) {
                    return false;
    }
}
