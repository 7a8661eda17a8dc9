/*
 * Starts a text search from the OCR output. Empty recognised text shows a toast and starts
 * nothing. Otherwise PhotoOcrSearchActivity opens with the text under "infotext" and the image
 * path under "imgpath".
 */
package app.homework.search.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;
import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity;

public class OcrSearchStartClick implements View.OnClickListener {
    public final OcrCreamerACtivity activity;

    public OcrSearchStartClick(OcrCreamerACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (OcrCreamerACtivity.getInfoTextView(activity).getText().toString().equals("")) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            String edittextText = OcrCreamerACtivity.getInfoTextView(activity).getText().toString();
            Log.i("TAG=infoTextView", OcrCreamerACtivity.getInfoTextView(activity).getText() + "");
            Intent intent = new Intent(activity, PhotoOcrSearchActivity.class);
            intent.putExtra("infotext", edittextText);
            // Only the text is checked, so the image path goes along as it is, even when it is
            // null because nothing was captured.
            intent.putExtra("imgpath", OcrCreamerACtivity.getImagePath(activity));
            activity.startActivity(intent);
        }
    }
}
