/*
 * Sets the scrim's visibility around its animation: when visible is true the scrim becomes VISIBLE
 * at the start, so it can be seen while animating in; when false it becomes INVISIBLE only at the
 * end, after it has animated out.
 */
package transform.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

public class ScrimVisibilityListener extends AnimatorListenerAdapter {
    public final View scrim;
    public final boolean visible;

    public ScrimVisibilityListener(FabTransformationScrimBehavior behavior, boolean visible, View scrim) {
        this.visible = visible;
        this.scrim = scrim;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // With visible false nothing happens at start, so the scrim stays as it was until
        // onAnimationEnd.
        if (visible) {
            scrim.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!visible) {
            scrim.setVisibility(View.INVISIBLE);
        }
    }
}
