/*
 * Opens WebmakeviewActivity from the FunctionActivity on click, passing a fixed web address and
 * two settings as intent extras.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.FunctionActivity;
import com.talvalia.myhomeworksearch.WebmakeviewActivity;

public class FunctionWebListener implements View.OnClickListener {
    public final FunctionActivity functionActivity;

    public FunctionWebListener(FunctionActivity functionActivity) {
        this.functionActivity = functionActivity;
    }

    @Override
    public void onClick(View v) {
        {
            Intent intent = new Intent(functionActivity, WebmakeviewActivity.class);
            // Intent extras are looked up by key, so the keys makeview, makeurl and urlid must
            // stay spelled exactly as here.
            intent.putExtra("makeview", false);
            intent.putExtra("makeurl", "https://support.qq.com/product/YOUR_PRODUCT_ID");
            intent.putExtra("urlid", 2);
            functionActivity.startActivity(intent);

        }
    }
}
