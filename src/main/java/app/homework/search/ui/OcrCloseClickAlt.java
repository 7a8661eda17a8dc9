package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

/**
 * Closes the OCR screen.
 */
public class OcrCloseClickAlt implements View.OnClickListener {
	
	public final OcrCreamerACtivity activity;

	public OcrCloseClickAlt(OcrCreamerACtivity ac) {
		activity = ac;
	}

	@Override
	public void onClick(View information) {
		activity.finish();
	}
}
