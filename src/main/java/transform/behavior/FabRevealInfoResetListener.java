/*
 * When the reveal animation ends, reads the fab's RevealInfo, sets its radius to Float.MAX_VALUE
 * and stores it back with setRevealInfo.
 */
package transform.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealInfoResetListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget fab;

    public FabRevealInfoResetListener(FabTransformationBehavior behavior, CircularRevealWidget fab) {
        this.fab = fab;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo revealInfo = fab.getRevealInfo();
        // A radius this large reaches past every edge of the view, so the reveal circle covers all
        // of it.
        revealInfo.radius = Float.MAX_VALUE;
        fab.setRevealInfo(revealInfo);
    }
}
