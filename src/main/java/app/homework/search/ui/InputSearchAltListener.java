/*
 * Sends the text typed in InputActivity's search field on to PhotoOcrSearchActivity1 when clicked,
 * or shows a short toast when the field is empty.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.InputActivity;
import com.talvalia.myhomeworksearch.PhotoOcrSearchActivity1;

public class InputSearchAltListener implements View.OnClickListener {
    public final InputActivity inputActivity;

    public InputSearchAltListener(InputActivity inputActivity) {
        this.inputActivity = inputActivity;    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected; text made only of spaces passes this check and
        // is sent on.
        if (InputActivity.getSearchInput(inputActivity).getText().toString().equals("")){
            Toast.makeText(inputActivity, "没有可搜索的内容", Toast.LENGTH_SHORT).show();
        }else {
            String infoText = InputActivity.getSearchInput(inputActivity).getText().toString();
            Log.i("TAG=infoTextView",""+InputActivity.getSearchInput(inputActivity).getText());
            Intent intent = new Intent(inputActivity,PhotoOcrSearchActivity1.class);
            // The text travels under the extra key infotext1, which the search activity must read
            // under the same name.
            intent.putExtra("infotext1", infoText);
            inputActivity.startActivity(intent);
        }
    }
}
