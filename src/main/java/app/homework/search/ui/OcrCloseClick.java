/*
 * Closes the OCR screen: a click on the bound view finishes OcrCreamerACtivity with no further
 * checks.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class OcrCloseClick implements View.OnClickListener
{

	public final OcrCreamerACtivity activity;

	public OcrCloseClick(OcrCreamerACtivity ac)
	{
		activity = ac;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
