package transform.behavior;

import android.content.Context;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * An empty subclass: all behavior comes from CircularRevealCardView.
 */
public class FabExpandableBehavior extends CircularRevealCardView {
    public FabExpandableBehavior(Context context) {
        super(context);
    }
}
