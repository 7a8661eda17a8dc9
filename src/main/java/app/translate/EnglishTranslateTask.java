/*
 * Background translation for EnglishSearchActivity. It sends the activity's resultText with source
 * "auto" and the selected target language. It takes the dst string of the first trans_result
 * entry, stores it as the activity's query text, and posts message 100 to the activity's translate
 * handler. A JSON failure stores a busy notice as the query text and still posts 100. An
 * UnsupportedEncodingException posts nothing.
 */
package app.translate;

import android.os.Message;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class EnglishTranslateTask implements Runnable {

    public final EnglishTranslateClickListener owner;

    public EnglishTranslateTask(EnglishTranslateClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            BaiduTranslateRequest translateRequest = new BaiduTranslateRequest("YOUR_APP_ID","YOUR_SECRET_KEY");
            // 传入翻译的句子
            owner.activity.jsonResult = translateRequest.translate(owner.activity.resultText,"auto", EnglishSearchActivity.getTargetLanguage(owner.activity));
            // If there is no reply, or trans_result is missing or its array is empty, JSONException
            // is thrown and the busy notice is shown instead.
            if (owner.activity.jsonResult == null) {
                throw new JSONException("no reply");
            }
            owner.activity.jsonArray = owner.activity.jsonResult.getJSONArray("trans_result");
            // Only index 0 is read, and any further entries in trans_result are ignored.
            JSONObject jsonObject = owner.activity.jsonArray.getJSONObject(0);
            EnglishSearchActivity.setQueryText(owner.activity, jsonObject.getString("dst"));
            System.out.println(translateRequest.translate(owner.activity.resultText, "auto",  EnglishSearchActivity.getTargetLanguage(owner.activity)));
            Message message;
            // When the stored query text is null, the busy notice goes out as obj instead; either
            // branch uses message code 100.
            if( EnglishSearchActivity.getQueryText(owner.activity) != null){
                message = new Message();
                message.obj = EnglishSearchActivity.getQueryText(owner.activity);
                message.what = 100;
                // sendMessage queues the message on the handler's thread, so the UI changes happen
                // there and not on this worker.
                EnglishSearchActivity.getTranslateHandler(owner.activity).sendMessage(message);
            }else {
                message = new Message();
                message.obj = "当前访问人数较多，请稍后再试...";
                message.what = 100;
                EnglishSearchActivity.getTranslateHandler(owner.activity).sendMessage(message);
            }

        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, so no message is posted and the screen is not
            // updated.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // This path sends an empty message 100, so the notice has to be in the activity's
            // query text for a receiver that reads it to show it.
            EnglishSearchActivity.setQueryText(owner.activity, "当前访问人数较多，请稍后再试...");
            EnglishSearchActivity.getTranslateHandler(owner.activity).sendEmptyMessage(100);
        }

    }
}
