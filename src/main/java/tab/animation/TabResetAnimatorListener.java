/*
 * Animator listener that, when the indicator animation ends, copies the target selectedPosition
 * into the SlidingTabIndicator and resets selectionOffset to zero. A cancelled animator also
 * reaches onAnimationEnd, so the position is set in that case too.
 */
package tab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.tabs.TabLayout;

/** 指示器动画结束监听器 */
public class TabResetAnimatorListener extends AnimatorListenerAdapter {
    public final TabLayout.SlidingTabIndicator tab;
    public final int selectedPosition;

    public TabResetAnimatorListener(TabLayout.SlidingTabIndicator tab, int selectedPosition) {
        this.tab = tab;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        tab.selectedPosition = selectedPosition;  // 更新选中位置
        tab.selectionOffset = 0;                  // 重置滑动偏移量
    }
}
