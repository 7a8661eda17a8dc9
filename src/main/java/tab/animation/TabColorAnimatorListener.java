package tab.animation;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/** 指示器左右边界过渡动画监听器 */
public class TabColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout.SlidingTabIndicator tab;
    public final int startIndicatorColor;
    public final int endIndicatorColor;
    public final int startBackgroundColor;
    public final int endBackgroundColor;

    public TabColorAnimatorListener(TabLayout.SlidingTabIndicator tab, int startIndicatorColor, int endIndicatorColor, int startBackgroundColor, int endBackgroundColor) {
        this.tab = tab;
        this.startIndicatorColor = startIndicatorColor;
        this.endIndicatorColor = endIndicatorColor;
        this.startBackgroundColor = startBackgroundColor;
        this.endBackgroundColor = endBackgroundColor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Both edges are interpolated with the same fraction, so they stay in step. For example,
        // fraction 0.5 gives the midpoint of each pair. The indicator pair holds the left edge's
        // start and end positions, the background pair the right edge's.
        final float fraction = animator.getAnimatedFraction();

        final int indicatorColor = AnimationUtils.lerp(startIndicatorColor, endIndicatorColor, fraction);
        final int backgroundColor = AnimationUtils.lerp(startBackgroundColor, endBackgroundColor, fraction);

        // A redraw is posted only when either stored value changes, which avoids invalidating on
        // frames where the interpolated positions repeat.
        if (indicatorColor != tab.indicatorLeft || backgroundColor != tab.indicatorRight) {
            // The interpolated left edge goes into indicatorLeft and the right edge into
            // indicatorRight.
            tab.indicatorLeft = indicatorColor;
            tab.indicatorRight = backgroundColor;
            ViewCompat.postInvalidateOnAnimation(tab);
        }
    }
}
