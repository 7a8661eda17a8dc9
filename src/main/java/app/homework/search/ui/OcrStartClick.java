/*
 * Shows the activity's helper, then runs OcrCreamerTask on a new thread, so the click returns at
 * once while the work continues.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrStartClick implements View.OnClickListener
{
	public final OcrCreamerACtivity activity;

	public OcrStartClick(OcrCreamerACtivity ac)
	{
		activity = ac;
	}

	@Override
	public void onClick(View v)
	{
		OcrCreamerACtivity.getHelper(activity).show();
		Thread longTask = new Thread(new OcrCreamerTask(this));
		longTask.start();
	}
}
