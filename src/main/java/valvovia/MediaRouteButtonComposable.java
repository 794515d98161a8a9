/*
 * Replays one of three MediaRouteButtonKt composables with a saved state, callback and set of
 * changed flags when Compose calls invoke with a Composer and a changed int. switchCase values 0
 * and 1 both call d, 2 calls c, and any other value calls b. Each branch passes the saved flags,
 * with bit 0 set, through updateChangedFlags and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MediaRouteButtonComposable implements Function2 {
    /**
     * Passed unchanged as the second argument to whichever of b, c or d runs.
     */
    public final Function0 callback;
    public final int changedFlags;
    /**
     * Values 0 and 1 behave identically, so only 2 and values outside 0 to 2 change the target.
     */
    public final int switchCase;
    public final MediaRouteButtonState state;

    public MediaRouteButtonComposable(MediaRouteButtonState state, Function0 callback, int changedFlags, int switchCase) {
        this.switchCase = switchCase;
        this.state = state;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) changedArg).intValue();
        switch (this.switchCase) {
            case 0:
                Composer firstComposer = (Composer) composerArg;
                int firstFlags = this.changedFlags;
                Function0 firstCallback = this.callback;
                MediaRouteButtonState firstState = this.state;
                Function3 firstLambda = MediaRouteButtonKt.a;
                // The | 1 sets bit 0, so saved flags of 0 become 1 before updateChangedFlags runs.
                MediaRouteButtonKt.d(firstState, firstCallback, firstComposer, RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1));
                return unit;
            case 1:
                Composer secondComposer = (Composer) composerArg;
                int secondFlags = this.changedFlags;
                Function0 secondCallback = this.callback;
                MediaRouteButtonState secondState = this.state;
                Function3 secondLambda = MediaRouteButtonKt.a;
                MediaRouteButtonKt.d(secondState, secondCallback, secondComposer, RecomposeScopeImplKt.updateChangedFlags(secondFlags | 1));
                return unit;
            case 2:
                Composer thirdComposer = (Composer) composerArg;
                int thirdFlags = this.changedFlags;
                Function0 thirdCallback = this.callback;
                MediaRouteButtonState thirdState = this.state;
                Function3 thirdLambda = MediaRouteButtonKt.a;
                MediaRouteButtonKt.c(thirdState, thirdCallback, thirdComposer, RecomposeScopeImplKt.updateChangedFlags(thirdFlags | 1));
                return unit;
            default:
                Composer defaultComposer = (Composer) composerArg;
                int defaultFlags = this.changedFlags;
                Function0 defaultCallback = this.callback;
                MediaRouteButtonState defaultState = this.state;
                Function3 defaultLambda = MediaRouteButtonKt.a;
                // Catches every switchCase other than 0, 1 and 2, negative values included.
                MediaRouteButtonKt.b(defaultState, defaultCallback, defaultComposer, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));
                return unit;
        }
    }
}
