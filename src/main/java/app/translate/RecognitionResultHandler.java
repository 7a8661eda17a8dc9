/*
 * Handler that, on message 10, copies the recognized text collected by OcrResultListener into the
 * search activity's input box. If that text is empty, it switches to the no-activity layout.
 */
package app.translate;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class RecognitionResultHandler extends Handler {

    public final OcrResultListener owner;
    public final StringBuilder builder;

    public RecognitionResultHandler(OcrResultListener owner, StringBuilder builder) {
        this.owner = owner;
        this.builder = builder;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            // The builder is passed as a CharSequence, so its contents at the moment message 10
            // arrives are what gets shown.
            EnglishSearchActivity.getInputEditText(owner.activity).setText(builder);
            Log.i("info==",""+builder);
            // Empty text means no words were recognized, and in that case the general layout is
            // hidden.
            if(EnglishSearchActivity.getInputEditText(owner.activity).getText().toString().isEmpty()){
                EnglishSearchActivity.getNoActivityLayout(owner.activity).setVisibility(View.VISIBLE);
                EnglishSearchActivity.getGeneralLayout(owner.activity).setVisibility(View.GONE);
            }
        }
    }
}
