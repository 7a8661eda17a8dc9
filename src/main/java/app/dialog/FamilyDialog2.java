/*
 * Builds a centred dialog from layout_dialog_family2 that closes on an outside touch. Callers set
 * the text fields and the yesAction/noAction fields before the dialog is first created, because
 * onCreate reads them only then. FamilyDialog2YesListener and FamilyDialog2NoListener read the
 * actions back through the static getters when a button is clicked.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvalia.myhomeworksearch.R;

public class FamilyDialog2 extends Dialog {
	// Marks the action run by the yes button
	public interface YesAction {

    }

	// Marks the action run by the no button
	public interface NoAction {

    }
	public Button yesButton, noButton;
	public TextView messageView, contentView;
	/**
	 * These are optional overrides; a null field leaves the text from the layout in place.
	 */
	public String yesText, noText, messageText, contentText;

	public Window window = null;
	public FamilyDialog2.YesAction yesAction;
	public FamilyDialog2.NoAction noAction;

     public static FamilyDialog2.YesAction getYesAction(FamilyDialog2 dialog){
		return dialog.yesAction;
	}

     public static FamilyDialog2.NoAction getNoAction(FamilyDialog2 dialog){

		return dialog.noAction;
	}

	public FamilyDialog2(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_family2);
        this.setCanceledOnTouchOutside(true);

        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);

        messageView = findViewById(R.id.message);
        contentView = findViewById(R.id.content);

        // Each view keeps its layout text unless the matching field was set before creation.
        if (messageText != null){
			messageView.setText(messageText);
		}

		if (yesText != null){
			yesButton.setText(yesText);
		}

		if (noText != null){
			noButton.setText(noText);
		}

		if (contentText != null){
			contentView.setText(contentText);
		}
		// Each listener looks up its action only at click time, so an action assigned after
		// onCreate still takes effect.
		yesButton.setOnClickListener(new FamilyDialog2YesListener(this));
		noButton.setOnClickListener(new FamilyDialog2NoListener(this));
		window = this.getWindow();
		window.setGravity(Gravity.CENTER);

    }

}
