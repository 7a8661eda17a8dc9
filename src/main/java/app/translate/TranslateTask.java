/*
 * Background translation for WordTranslateActivity. It sends the activity's pendingText with
 * source "auto" and the chosen target language. It stores the dst of the first trans_result entry
 * as the query text and posts message 10 with that text as obj. On a JSON failure, including no
 * reply, it posts message 10 with a busy notice as obj instead. On both paths, the text to show
 * travels in msg.obj.
 */
package app.translate;

import android.os.Message;

import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslateTask implements Runnable {

    public final TranslateClickListener owner;

    public TranslateTask(TranslateClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            BaiduTranslateRequest translateRequest = new BaiduTranslateRequest("YOUR_APP_ID","YOUR_SECRET_KEY");
            // 传入翻译的句子
            owner.activity.jsonResult = translateRequest.translate(owner.activity.pendingText,"auto",WordTranslateActivity.getTargetLanguage(owner.activity));
            // If there is no reply, or trans_result is missing or its array is empty, JSONException
            // is thrown and the busy notice is sent instead.
            if (owner.activity.jsonResult == null) {
                throw new JSONException("no reply");
            }
            owner.activity.jsonArray = owner.activity.jsonResult.getJSONArray("trans_result");
            // Only index 0 is read, and any further entries in the array are ignored.
            JSONObject jsonObject = owner.activity.jsonArray.getJSONObject(0);
            WordTranslateActivity.setQueryText(owner.activity, jsonObject.getString("dst"));
            System.out.println(translateRequest.translate(owner.activity.pendingText, "auto",  WordTranslateActivity.getTargetLanguage(owner.activity)));
            if( WordTranslateActivity.getQueryText(owner.activity) != null){
                Message message = new Message();
                message.obj = WordTranslateActivity.getQueryText(owner.activity);
                message.what = 10;
                // The message is handled on the handler's thread, so the UI is updated there
                // rather than on this worker.
                WordTranslateActivity.getHandler(owner.activity).sendMessage(message);
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, so no message is posted and the screen is not
            // updated.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // obtainMessage takes a Message from the pool, and sendToTarget delivers it to the
            // handler that created it. Unlike the success path, this path leaves the query text
            // unchanged.
            WordTranslateActivity.getHandler(owner.activity).obtainMessage(10, "当前访问人数较多，请稍后再试...").sendToTarget();
        }

    }
}
