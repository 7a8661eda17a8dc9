/*
 * Inserts the held key's label from MainActivity.keyLongLabels into the activity's input. It
 * returns true, which marks the long press as handled so no ordinary click follows.
 */
package app.calc;

import android.view.View;
import android.widget.AdapterView;

import com.talvalia.myhomeworksearch.calculator.MainActivity;

public class  KeyLongClickListener  implements  AdapterView.OnItemLongClickListener {
public final MainActivity activity;
public KeyLongClickListener(MainActivity activity){this.activity=activity;}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		String s=MainActivity.keyLongLabels[position];
		MainActivity.insertText(activity,s);
		return true;
	}
}
