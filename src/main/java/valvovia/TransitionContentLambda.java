/*
 * Wraps a content lambda that takes a progress float. On each call it reads the current value of
 * the progress State and invokes the content with that value and a changed flag of 0. kind 0 is
 * the bottom-navigation variant and every other kind is the navigation-rail variant. The two
 * variants differ only in their trace key and label. The work is skipped when the changed flags
 * allow skipping, and trace events are emitted only while tracing is active.
 */
package valvovia;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransitionContentLambda implements Function2 {
    public final int kind;
    public final Function3 content;
    /**
     * Read on every execution, so the content always sees the value the State holds at that
     * moment.
     */
    public final State progress;

    public TransitionContentLambda(Function3 content, State progress, int kind) {
        this.kind = kind;
        this.content = content;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        boolean execute = true;
        switch (this.kind) {
            case 0:
                Composer bottomComposer = (Composer) composerObject;
                int bottomChanged = ((Integer) changedObject).intValue();
                TweenSpec bottomSpec = BottomNavigationKt.a;
                // Low bits equal to 2 mean nothing forces this call, so execution can be skipped
                // if the composer allows it. Any other value, such as 0 or 1, forces execution.
                if ((bottomChanged & 3) == 2) {
                    execute = false;
                }
                if (bottomComposer.shouldExecute(execute, bottomChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(343660833, bottomChanged, -1, "androidx.compose.material.BottomNavigationTransition.<anonymous> (BottomNavigation.kt:292)");
                    }
                    // The State value is read as a Number and boxed again as a Float. The content
                    // receives 0 as its changed flag, so it cannot skip based on flags from this
                    // caller.
                    this.content.invoke(Float.valueOf(((Number) this.progress.getValue()).floatValue()), bottomComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must still close the group so that the composer's slot table stays
                    // aligned.
                    bottomComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer railComposer = (Composer) composerObject;
                int railChanged = ((Integer) changedObject).intValue();
                TweenSpec railSpec = NavigationRailKt.a;
                // Uses the same skip rule as the bottom-navigation branch, with the low bits of
                // railChanged.
                if ((railChanged & 3) == 2) {
                    execute = false;
                }
                if (railComposer.shouldExecute(execute, railChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1330097921, railChanged, -1, "androidx.compose.material.NavigationRailTransition.<anonymous> (NavigationRail.kt:298)");
                    }
                    this.content.invoke(Float.valueOf(((Number) this.progress.getValue()).floatValue()), railComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Closes the group when the rail content is skipped, just as the
                    // bottom-navigation branch does.
                    railComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
