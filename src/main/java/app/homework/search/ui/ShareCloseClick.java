/*
 * Closes the share-task screen: any click on the bound view finishes ShareSuccessedActivity.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.ShareSuccessedActivity;

public class ShareCloseClick implements View.OnClickListener {

	public final ShareSuccessedActivity activity;

	public ShareCloseClick(ShareSuccessedActivity ac) {
		activity = ac;
	}

	@Override
	public void onClick(View information) {
		activity.finish();
	}
}
