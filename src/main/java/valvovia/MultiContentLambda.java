/*
 * Restart lambda that re-invokes one of six composables, each taking a Modifier, a Function0, the
 * composer and two flag ints. The mode set by the constructor picks the target: 0 the ad click
 * area, 1 the attention stub button, 2 the round button, 3 the disable-ads button, 4 the episode
 * error layout, and any other value the player title. The composer arrives as the first invoke
 * argument. The second argument, an Integer, is read and otherwise ignored.
 */
package valvovia;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.small_banner.mobile.ButtonRoundKt;
import one.premier.features.player.AttentionStubKt;
import one.premier.features.player.controls.PlayerTitleKt;
import one.premier.features.player.mss.MssEpisodeMoleculeKt;

import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable.AdClickAreaKt;
import ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.composable.DisableAdsButtonKt;

public final class MultiContentLambda implements Function2 {
    /**
     * Selects the composable in invoke; every value above 4 reaches the default branch.
     */
    public final int mode;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed through unchanged as the second argument, or as the first for PlayerTitle.
     */
    public final Function0 action;
    /**
     * Never OR-ed with the force bit or remapped; every branch hands it to the target as is.
     */
    public final int changedFlags2;

    /**
     * Always mode 1. Here the first int is changedFlags and the second is changedFlags2.
     */
    public MultiContentLambda(Modifier modifier, int i, Function0 function0, int i2) {
        this.mode = 1;
        this.modifier = modifier;
        this.changedFlags = i;
        this.action = function0;
        this.changedFlags2 = i2;
    }

    /**
     * The mode comes last here, after the two flag ints, so any mode from 0 to 5 can be built.
     */
    public MultiContentLambda(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.mode = i3;
        this.modifier = modifier;
        this.action = function0;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * Always mode 5; the Function0 comes before the Modifier, matching PlayerTitle's own parameter
     * order.
     */
    public MultiContentLambda(Function0 function0, Modifier modifier, int i, int i2) {
        this.mode = 5;
        this.action = function0;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int updateChangedFlags2;
        int updateChangedFlags3;
        int updateChangedFlags4;
        int updateChangedFlags5;
        int i = this.mode;
        switch (i) {
            case 0:
                Modifier modifier = this.modifier;
                Function0 function0 = this.action;
                int i2 = this.changedFlags;
                int i3 = this.changedFlags2;
                ((Integer) obj2).intValue();
                // Setting bit 0 forces the restarted call to recompose, e.g. changedFlags 6
                // becomes 7 before updateChangedFlags adjusts it.
                updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                AdClickAreaKt.AdClickAreaInternal(modifier, function0, (Composer) obj, updateChangedFlags5, i3);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // As in the other modes, the force bit and updateChangedFlags apply to
                // changedFlags, and changedFlags2 is passed raw. Keep this in mind when
                // changing the constructor arguments.
                AttentionStubKt.AttentionStubButton(this.modifier, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            // Modes 2 to 4 follow the same steps as mode 0 and differ only in the target
            // composable.
            case 2:
                ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                Function0 function03 = this.action;
                int i4 = this.changedFlags;
                int i5 = this.changedFlags2;
                updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                ButtonRoundKt.ButtonRound(modifier2, function03, (Composer) obj, updateChangedFlags4, i5);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                Modifier modifier3 = this.modifier;
                Function0 function05 = this.action;
                int i6 = this.changedFlags;
                int i7 = this.changedFlags2;
                updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i6 | 1);
                DisableAdsButtonKt.DisableAdsButtonInternal(modifier3, function05, (Composer) obj, updateChangedFlags3, i7);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                Modifier modifier4 = this.modifier;
                Function0 function07 = this.action;
                int i8 = this.changedFlags;
                int i9 = this.changedFlags2;
                RoundedCornerShape roundedCornerShape = MssEpisodeMoleculeKt.episodeShape;
                updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i8 | 1);
                MssEpisodeMoleculeKt.MssEpisodeErrorLayout(modifier4, function07, (Composer) obj, updateChangedFlags2, i9);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Function0 function08 = this.action;
                Modifier modifier5 = this.modifier;
                int i10 = this.changedFlags;
                int i11 = this.changedFlags2;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i10 | 1);
                // Reached for mode 5 and every other value outside 0 to 4; the arguments go in
                // Function0-then-Modifier order.
                PlayerTitleKt.PlayerTitle(function08, modifier5, (Composer) obj, updateChangedFlags, i11);
                return Unit.INSTANCE;
        }
    }
}
