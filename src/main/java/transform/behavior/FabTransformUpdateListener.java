/*
 * Update listener that invalidates the given view on every animation frame, so the view redraws
 * with whatever changed in that frame.
 */
package transform.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public FabTransformUpdateListener(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.invalidate();
    }
}
