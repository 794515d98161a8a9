/*
 * Picks the animation spec for a tab's Boolean transition during composition. It uses the
 * default-effects motion spec when the segment goes from false to true, and the fast-effects spec
 * in every other case. Each branch sits in its own replace group so Compose can keep the two call
 * sites apart.
 */
package valvovia;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

public final class TabTransitionSpecLambda implements Function3 {

    /**
     * A single shared instance is enough because invoke keeps no state and reads only its
     * arguments.
     */
    public static final TabTransitionSpecLambda INSTANCE = new TabTransitionSpecLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object segmentArg, Object composerArg, Object changedArg) {
        FiniteAnimationSpec spec;
        Transition.Segment segment = (Transition.Segment) segmentArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        composer.startReplaceGroup(1058649156);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1058649156, changed, -1, "androidx.compose.material3.TabTransition.<anonymous> (Tab.kt:280)");
        }
        Boolean bool = Boolean.FALSE;
        Boolean bool2 = Boolean.TRUE;
        // Only the false-to-true direction gets the default spec. A segment from true to false, or
        // one staying at the same value, falls through to the fast spec.
        if (segment.isTransitioningTo(bool, bool2)) {
            composer.startReplaceGroup(272207019);
            spec = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(272326989);
            spec = MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The outer group is closed after the trace ends, the reverse of the order in which the
        // two were opened.
        composer.endReplaceGroup();
        return spec;
    }
}
