/*
 * Reacts to changes of a MotionLayout shared value by running a view transition on the matching
 * children of the controller's layout. Every callback records the new value on the ViewTransition.
 * Only when the watched id changes to a different value does the listener compare that value with
 * a target. With applyOnMatch the transition runs when the value equals the target; otherwise it
 * runs when the value differs. Each child is tested through viewTransition.c, and each matching
 * child goes alone to viewTransition.a with the layout's current state and constraint set.
 */
package valvovia;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.constraintlayout.motion.widget.ViewTransitionController;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.SharedValues;

import java.util.ArrayList;

public final class SharedValueTransitionListener implements SharedValues.SharedValuesListener {
    public final ViewTransition viewTransition;
    public final int sharedValueId;
    public final boolean applyOnMatch;
    public final ViewTransitionController controller;
    public final int targetValue;

    public SharedValueTransitionListener(ViewTransitionController viewTransitionController, ViewTransition viewTransition, int sharedValueId, boolean applyOnMatch, int targetValue) {
        this.controller = viewTransitionController;
        this.viewTransition = viewTransition;
        this.sharedValueId = sharedValueId;
        this.applyOnMatch = applyOnMatch;
        this.targetValue = targetValue;
    }

    @Override // androidx.constraintlayout.widget.SharedValues.SharedValuesListener
    public final void onNewValue(int id, int value, int oldValue) {
        ViewTransitionController viewTransitionController = this.controller;
        MotionLayout motionLayout = viewTransitionController.a;
        ViewTransition viewTransition = this.viewTransition;
        // The previous value is read before being overwritten, and it is overwritten for every id,
        // including ids this listener does not watch. For example, with 1 stored, a change of
        // another id to 2 stores 2, so a later change of the watched id to 2 counts as no change.
        int previousValue = viewTransition.getSharedValueCurrent();
        viewTransition.setSharedValueCurrent(value);
        int watchedId = this.sharedValueId;
        // Only react when the watched shared value actually changed
        if (watchedId == id && previousValue != value) {
            boolean applyOnMatch = this.applyOnMatch;
            int target = this.targetValue;
            // With target 3, applyOnMatch true runs on a change to 3. applyOnMatch false runs on a
            // change to any other value, such as 2.
            if (applyOnMatch) {
                if (target == value) {
                    int childCount = motionLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = motionLayout.getChildAt(i);
                        // Children are tested one at a time, and the current state and its
                        // constraint set are read again for each matching child.
                        if (viewTransition.c(childAt)) {
                            int currentState = motionLayout.getCurrentState();
                            ConstraintSet constraintSet = motionLayout.getConstraintSet(currentState);
                            // Each call receives a one-element array, so the transition runs once
                            // per matching child rather than once for all of them.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(childAt);
                            viewTransition.a(viewTransitionController, viewTransitionController.a, currentState, constraintSet, (View[]) arrayList.toArray(new View[0]));
                        }
                    }
                    return;
                }
                return;
            }
            // Inverse mode runs the same per-child transition, but only when the new value differs
            // from the target.
            if (target != value) {
                int childCount2 = motionLayout.getChildCount();
                for (int i = 0; i < childCount2; i++) {
                    View childAt2 = motionLayout.getChildAt(i);
                    if (viewTransition.c(childAt2)) {
                        int currentState2 = motionLayout.getCurrentState();
                        ConstraintSet constraintSet2 = motionLayout.getConstraintSet(currentState2);
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(childAt2);
                        viewTransition.a(viewTransitionController, viewTransitionController.a, currentState2, constraintSet2, (View[]) arrayList2.toArray(new View[0]));
                    }
                }
            }
        }
    }
}
