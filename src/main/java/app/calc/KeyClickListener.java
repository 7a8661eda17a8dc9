/*
 * Inserts the tapped key's label into the activity's input. Position 0 inserts "/" and position 1
 * inserts "•" instead of their keyLabels entries.
 */
package app.calc;

import android.view.View;
import android.widget.AdapterView;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class  KeyClickListener implements  android.widget.AdapterView.OnItemClickListener{
	public final MainActivity activity;
	public KeyClickListener(MainActivity activity){this.activity=activity;}
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	String s=position==0?"/":MainActivity.keyLabels[position];
	if(position==1){
		s="•";
		} 
	MainActivity.insertText(activity,s);

	}
}
