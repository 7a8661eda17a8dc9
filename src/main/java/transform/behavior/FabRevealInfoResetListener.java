package transform.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

import reveal.RevealTarget;

/**
 * After the animation, the reveal radius is set to Float.MAX_VALUE and the info is passed back
 * through setRevealInfo.
 */
public class FabRevealInfoResetListener extends AnimatorListenerAdapter {
    public final RevealTarget fab;

    public FabRevealInfoResetListener(FabTransformationBehavior behavior, RevealTarget fab) {
        this.fab = fab;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RevealTarget.RevealInfo revealInfo = fab.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        fab.setRevealInfo(revealInfo);
    }
}
