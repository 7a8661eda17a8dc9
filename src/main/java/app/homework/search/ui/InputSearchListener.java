/*
 * Passes the search field's text from InputActivity to PhotoOcrSearchActivity1 on click; if the
 * field holds nothing, a short toast appears and nothing opens.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.InputActivity;
import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity1;

public class InputSearchListener implements View.OnClickListener {
    public final InputActivity inputActivity;

    public InputSearchListener(InputActivity inputActivity) {
        this.inputActivity = inputActivity;    }

    @Override
    public void onClick(View view) {

        // The check compares with the empty string only, so whitespace such as a single space
        // counts as content and is sent.
        if (InputActivity.getSearchInput(inputActivity).getText().toString().equals("")){
            Toast.makeText(inputActivity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        }else {
            String infoText = InputActivity.getSearchInput(inputActivity).getText().toString();
            Log.i("TAG=infoTextView",""+InputActivity.getSearchInput(inputActivity).getText());
            Intent intent = new Intent(inputActivity,PhotoOcrSearchActivity1.class);
            // Extras are read back by key, so infotext1 must match the name the receiving activity
            // uses.
            intent.putExtra("infotext1", infoText);
            inputActivity.startActivity(intent);
        }

    }
}
