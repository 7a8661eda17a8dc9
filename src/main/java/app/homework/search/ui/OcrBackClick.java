/*
 * Any tap on the bound view ends the stored activity through finish(), with no confirmation and no
 * result set.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

/**
 * Closes the OCR screen.
 */
public class OcrBackClick implements View.OnClickListener {
	
	public final OcrCreamerACtivity activity;

	public OcrBackClick(OcrCreamerACtivity ac) {
		activity = ac;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
