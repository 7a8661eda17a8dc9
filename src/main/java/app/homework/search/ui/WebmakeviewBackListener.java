/*
 * Finishes the WebmakeviewActivity1 passed in at construction when the bound view is clicked,
 * returning to the previous screen.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebmakeviewActivity1;

public class WebmakeviewBackListener implements View.OnClickListener {
    public final WebmakeviewActivity1 webmakeviewActivity1;

    public WebmakeviewBackListener(WebmakeviewActivity1 webmakeviewActivity1) {
        this.webmakeviewActivity1 = webmakeviewActivity1;
    }

    @Override
    public void onClick(View v) {
        webmakeviewActivity1.finish();
    }
}
