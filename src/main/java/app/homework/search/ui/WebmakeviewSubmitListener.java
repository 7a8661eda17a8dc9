/*
 * Forwards each click on the bound view to WebmakeviewActivity1's submitFeedback, leaving all
 * submission work to that activity.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebmakeviewActivity1;

public class WebmakeviewSubmitListener implements View.OnClickListener {
    public final WebmakeviewActivity1 webmakeviewActivity1;

    public WebmakeviewSubmitListener(WebmakeviewActivity1 webmakeviewActivity1) {
        this.webmakeviewActivity1 = webmakeviewActivity1;
    }

    @Override
    public void onClick(View v) {
        webmakeviewActivity1.submitFeedback();
    }
}
