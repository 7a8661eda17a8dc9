/*
 * Sends the recognised text on the OCR screen to the translation activity. If the text view is
 * empty, it shows a short toast instead.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.OcrTranACtivity;
import com.talvalia.myhomeworksearch.translateutil.TranMianactivity;

/**
 * Listener for the translate button click.
 */
public class TranslateClickListener implements View.OnClickListener {

    private final OcrTranACtivity ocrActivity;

    public TranslateClickListener(OcrTranACtivity activity) {
        this.ocrActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string blocks the launch. Text made only of spaces is not empty,
        // so it still goes through.
        if (OcrTranACtivity.getInfoTextView(ocrActivity).getText().toString().equals("")) {
            Toast.makeText(ocrActivity, "没有可翻译的内容", Toast.LENGTH_SHORT).show(); // "No content to translate"
        } else {
            Intent translationIntent = new Intent();
            // The text travels under the extra key textdata, which the translation screen must
            // read with that same key.
            translationIntent.putExtra("textdata", OcrTranACtivity.getInfoTextView(ocrActivity).getText().toString());
            translationIntent.setClass(ocrActivity, TranMianactivity.class);
            ocrActivity.startActivity(translationIntent);
        }
    }
}
