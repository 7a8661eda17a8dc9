/*
 * Builds a search request from SearchZuoWenActivity for PhotoOcrSearchActivity2. It prefers the
 * typed input over the recognised text and appends "作文" to whichever is chosen, then passes it as
 * "infotext2" along with "imgpath2". When both sources are empty, a toast appears and nothing
 * starts.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity2;
import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class SearchZuoWenTextSearchClick implements View.OnClickListener {
    public final SearchZuoWenActivity activity;

    public SearchZuoWenTextSearchClick(SearchZuoWenActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        if (SearchZuoWenActivity.getInputEdit(activity).getText().toString().equals("") && SearchZuoWenActivity.getInfoTextView(activity).getText().toString().isEmpty()) {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else {
            String edittextText;
            // The input must be exactly empty to fall through. Input " " therefore sends " 作文"
            // even when text was recognised.
            if (!SearchZuoWenActivity.getInputEdit(activity).getText().toString().equals("")) {
                edittextText = SearchZuoWenActivity.getInputEdit(activity).getText().toString() + "作文";
                // The log shows the raw input, not the final query, so the appended suffix never
                // appears in it.
                Log.i("TAG=infoTextView", "" + SearchZuoWenActivity.getInputEdit(activity).getText());
                Intent intent = new Intent(activity, PhotoOcrSearchActivity2.class);
                intent.putExtra("infotext2", edittextText);
                intent.putExtra("imgpath2", SearchZuoWenActivity.getImagePath(activity));
                activity.startActivity(intent);
            } else {
                // The input is empty here, and the first check has already shown that the
                // recognised text is non-empty, so this return does not trigger.
                if (SearchZuoWenActivity.getInfoTextView(activity).getText().toString().isEmpty()) {
                    return;
                }
                edittextText = SearchZuoWenActivity.getInfoTextView(activity).getText().toString() + "作文";
                Log.i("TAG=infoTextView", "" + SearchZuoWenActivity.getInfoTextView(activity).getText());
                Intent intent = new Intent(activity, PhotoOcrSearchActivity2.class);
                intent.putExtra("infotext2", edittextText);
                intent.putExtra("imgpath2", SearchZuoWenActivity.getImagePath(activity));
                activity.startActivity(intent);
            }
        }
    }
}
