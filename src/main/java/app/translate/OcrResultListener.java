/*
 * Receives the outcome of a text-recognition request for EnglishSearchActivity. On error it
 * switches between the general and no-activity layouts; for code 17 it also shows a dialog whose
 * positive button finishes the activity. On success it joins the recognized words line by line. It
 * then installs a RecognitionResultHandler holding that text as the activity's handler.
 */
package app.translate;

import app.dialog.AcknowledgeDialog;

import android.util.Log;
import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

import app.ocr.sdk.ErrorCallback;
import app.ocr.sdk.exception.OcrException;
import app.ocr.sdk.model.OcrResult;
import app.ocr.sdk.model.OcrWord;

public class OcrResultListener implements ErrorCallback {

    public final EnglishSearchActivity activity;
    public OcrResultListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(OcrException e) {
        Log.i("Tag=",new StringBuilder("").append(e.getMessage()).toString());
        // Code 17 keeps the general layout and offers only to leave the screen. Any other error
        // shows the no-activity layout and puts the error message in the input box.
        if (e.code==17){
            EnglishSearchActivity.getNoActivityLayout(activity).setVisibility(View.GONE);
            EnglishSearchActivity.getGeneralLayout(activity).setVisibility(View.VISIBLE);
            new AcknowledgeDialog().show(activity,"温馨提示：","很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！",
                    new DialogFinishCallback(this));
        }else {
            EnglishSearchActivity.getNoActivityLayout(activity).setVisibility(View.VISIBLE);
            EnglishSearchActivity.getGeneralLayout(activity).setVisibility(View.GONE);
            EnglishSearchActivity.getInputEditText(activity).setText(e.getMessage());
        }
    }

    @Override
    public void onResult(Object o) {
        // The cast expects an OcrResult; any other type throws ClassCastException.
        OcrResult ocrResult = (OcrResult) o;
        StringBuilder builder = new StringBuilder();
        // Each word is followed by a newline, so the words "Hello" and "world" give
        // "Hello\nworld\n". With no words, the builder stays empty.
        for (OcrWord ocrWord : ocrResult.words) {
            builder.append(ocrWord.text).append("\n");
        }
        EnglishSearchActivity.getLoadSpotLayout(activity).performClick();
        EnglishSearchActivity.hideKeyboard(activity);
        // The text is not shown here. It is written to the input box only when the new handler
        // receives message 10.
        EnglishSearchActivity.setHandler(this.activity,new RecognitionResultHandler(this, builder));
    }

}
