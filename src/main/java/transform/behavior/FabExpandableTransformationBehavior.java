package transform.behavior;

import android.content.Context;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * An empty subclass: all behavior comes from CircularRevealFrameLayout.
 */
public class FabExpandableTransformationBehavior extends CircularRevealFrameLayout {
    public FabExpandableTransformationBehavior(Context context) {
        super(context);
    }
}
