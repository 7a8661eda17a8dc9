/*
 * Inserts the tapped function's name plus "()" into the activity's input, reading names from the
 * first row of MainActivity.functionNames and inserting gamma as Γ.
 */
package app.calc;

import android.view.View;
import android.widget.AdapterView;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class  FunctionClickListener implements AdapterView.OnItemClickListener {
	public final 	MainActivity activity;
public FunctionClickListener(MainActivity activity){this.activity=activity;}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         String s=MainActivity.functionNames[0][position];
		if(s.equals("gamma"))s="Γ";
		MainActivity.insertText(activity,s+"()");
	}
}
