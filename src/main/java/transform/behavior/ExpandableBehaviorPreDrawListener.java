/*
 * One-shot pre-draw listener that, just before the next frame, reapplies expandedInfo's expanded
 * state to view through the behavior, as long as the behavior's currentState still equals
 * expandedComponentIdHint.
 */
package transform.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableWidget;

public class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int expandedComponentIdHint;
    public final ExpandableWidget expandedInfo;
    public final ExpandableBehavior behavior;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior behavior, View view, int expandedComponentIdHint, ExpandableWidget expandedInfo) {
        this.behavior = behavior;
        this.view = view;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.expandedInfo = expandedInfo;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means the body runs for only one pre-draw pass, even though it
        // returns false below.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // expandedInfo is cast to View in this branch, so it must be a View or a
        // ClassCastException is thrown.
        if (behavior.currentState == expandedComponentIdHint) {
            // Only act if the state is still the one expected when the listener was added.
            behavior.onExpandedStateChange((View)expandedInfo, view, expandedInfo.isExpanded(), false);
        }
        // Returning false cancels the current drawing pass, so no frame is drawn with the state
        // from before this update.
        return false;
    }
}
