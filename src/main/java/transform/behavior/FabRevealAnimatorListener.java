/*
 * Animator listener that sets overlayDrawable on the circular reveal view when the animation
 * starts and clears it to null when it ends, so the overlay only shows during the reveal. A
 * cancelled animator also reaches onAnimationEnd, which still clears the overlay.
 */
package transform.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealAnimatorListener extends AnimatorListenerAdapter {
    public final Drawable overlayDrawable;
    public final CircularRevealWidget revealView;

    public FabRevealAnimatorListener(FabTransformationBehavior behavior, CircularRevealWidget revealView, Drawable overlayDrawable) {
        this.revealView = revealView;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        revealView.setCircularRevealOverlayDrawable(null);
    }
}
