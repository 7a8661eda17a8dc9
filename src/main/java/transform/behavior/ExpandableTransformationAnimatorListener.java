/*
 * Clears the behavior's currentAnimation when the animation ends, including after a cancel, so a
 * finished animator is no longer kept as the current one.
 */
package transform.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ExpandableTransformationAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableTransformationAnimatorListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        behavior.currentAnimation = null;
    }
}
