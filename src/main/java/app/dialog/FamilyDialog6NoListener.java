/*
 * Handles the no button of FamilyDialog6. A set noAction must be a HolderCancelListener. When it
 * carries a callback, that callback must be a MainDialogHolder. The handler stores 100 under
 * successed_text in the preferences from Main.getPrefs, then shows an AcknowledgeDialog on
 * holder.owner.main with an EmptyDialogCallback. The DialogHolder dialog for the action's owner is
 * dismissed afterwards in either case.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.homework.search.ui.EmptyDialogCallback;
import app.homework.search.ui.MainDialogHolder;

import com.talvalia.myhomeworksearch.Main;

public class FamilyDialog6NoListener implements View.OnClickListener{

	public final FamilyDialog6 dialog ;

	public FamilyDialog6NoListener(FamilyDialog6 dialog){
        this.dialog = dialog;
    }
	@Override
	public void onClick(View view) {
		if (FamilyDialog6.getNoAction(dialog) != null){
            HolderCancelListener action = (HolderCancelListener) FamilyDialog6.getNoAction(dialog);
            DialogHolder.DialogHolderCallback callback = action.callback;
            if (callback != null){
                // Any DialogHolderCallback other than a MainDialogHolder throws ClassCastException
                // here.
                MainDialogHolder holder = (MainDialogHolder) callback;
                SharedPreferences.Editor editor = Main.getPrefs(holder.owner.main).edit();
                // The yes button writes 50 to the same key, so the stored value tells the two
                // outcomes apart.
                editor.putInt("successed_text", 100);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see 100 immediately.
                editor.apply();
                new AcknowledgeDialog().show(holder.owner.main, "\u653f\u7b56\u8bf4\u660e\uff1a",
                        "\u4e3a\u54cd\u5e94\u56fd\u5bb6\u201c\u53cc\u51cf\u201d\u653f\u7b56\u76f8\u5173\u89c4\u5b9a\uff0c\u4e49\u52a1\u6559\u80b2\u9636\u6bb5\u5b66\u751f\u65e0\u6cd5\u4f7f\u7528\u672c\u4ea7\u54c1\u7684\u641c\u7d22\u7b54\u7591\u529f\u80fd\uff0c\u4f46\u4e0d\u5f71\u54cd\u60a8\u4f7f\u7528\u672c\u4ea7\u54c1\u7684\u5176\u4ed6\u529f\u80fd\uff01\u5bb6\u957f\u53ef\u6b63\u5e38\u641c\u9898\u68c0\u67e5\u4f5c\u4e1a\u3002",
                        new EmptyDialogCallback(holder));
            }
            // This dismiss runs after the AcknowledgeDialog is shown, and also when there is no
            // callback.
            DialogHolder.getDialog(action.owner).dismiss();
        }
	}

}
