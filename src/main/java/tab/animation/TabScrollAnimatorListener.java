/*
 * Update listener that scrolls the TabLayout horizontally to each animated value while keeping the
 * vertical scroll at 0. The animator must produce Integer values, or the cast throws.
 */
package tab.animation;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

/** 滚动动画监听器 */
public class TabScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollAnimatorListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        tabLayout.scrollTo((Integer) animator.getAnimatedValue(), 0);
    }
}
