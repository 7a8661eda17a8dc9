/*
 * Sends a search from SearchZuoWenActivity to PhotoOcrSearchActivity2. Typed input takes priority
 * over recognised text. Whichever is used gets "作文" appended and travels as "infotext2", with the
 * image path as "imgpath2". When both are empty, a toast appears instead.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity2;
import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class SearchZuoWenTextSearchAltClick implements View.OnClickListener
{
    public final SearchZuoWenActivity activity;

    public SearchZuoWenTextSearchAltClick(SearchZuoWenActivity ac)
    {
        activity = ac;
    }

    @Override
    public void onClick(View view)
    {
        if (SearchZuoWenActivity.getInputEdit(activity).getText().toString().equals("") && SearchZuoWenActivity.getInfoTextView(activity).getText().toString().isEmpty())
        {
            Toast.makeText(activity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        } else
        {
            // Only an exactly empty input falls back to the recognised text. Input "spring" sends
            // "spring作文" whatever was recognised, and a single space counts as input and sends "
            // 作文".
            if (!SearchZuoWenActivity.getInputEdit(activity).getText().toString().equals(""))
            {
                String edittextText = SearchZuoWenActivity.getInputEdit(activity).getText().toString() + "作文";
                Log.i("TAG=infoTextView", SearchZuoWenActivity.getInputEdit(activity).getText() + "");
                Intent intent = new Intent(activity, PhotoOcrSearchActivity2.class);
                intent.putExtra("infotext2", edittextText);
                intent.putExtra("imgpath2", SearchZuoWenActivity.getImagePath(activity));
                activity.startActivity(intent);
            } else
            {
                // This branch runs only with empty input, where the outer check has already shown
                // that the recognised text is non-empty, so this return does not fire.
                if (SearchZuoWenActivity.getInfoTextView(activity).getText().toString().isEmpty())
                {
                    return;
                }
                String edittextText = SearchZuoWenActivity.getInfoTextView(activity).getText().toString() + "作文";
                Log.i("TAG=infoTextView", SearchZuoWenActivity.getInfoTextView(activity).getText() + "");
                Intent intent = new Intent(activity, PhotoOcrSearchActivity2.class);
                intent.putExtra("infotext2", edittextText);
                intent.putExtra("imgpath2", SearchZuoWenActivity.getImagePath(activity));
                activity.startActivity(intent);
            }

        }
    }
}
