/*
 * Captures every argument of PlayerLayoutKt.PlayerLayout together with two Compose change masks,
 * and calls PlayerLayout with them when invoked as a Function2 with a Composer and an int. All
 * three branches of the type switch make the same call with the same arguments, so type does not
 * change what is rendered. changed gets bit 0 set before updateChangedFlags; changed1 goes through
 * updateChangedFlags as stored.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.player.PlayerLayoutKt;
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener;

import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider;

public final class PlayerLayoutLambda implements Function2 {
    public final int type;
    /**
     * Passed first to PlayerLayout; the callbacks below follow in the same order as the
     * constructor parameters.
     */
    public final State state;
    public final Function0 player;
    public final PlayerSurfaceViewProvider surfaceViewProvider;
    public final Function0 onSettingsButtonClicked;
    public final Function0 onOpenDownloadsClicked;
    public final Function1 onRestrictionsHidden;
    public final Function1 onQualityWarningClicked;
    /**
     * Listener for fullscreen UI events, passed eighth to PlayerLayout.
     */
    public final FullscreenPlayerUiEventsListener intentsListener;
    public final Function2 onPagesErrorContent;
    public final Function3 onSubscriptionRequiredInPip;
    public final Function2 onAuthRequiredInPip;
    /**
     * First change mask; invoke sets bit 0 before converting it.
     */
    public final int changed;
    /**
     * Second change mask, converted without setting any bit.
     */
    public final int changed1;

    /**
     * Unlike the other lambda holders here, this constructor takes type as its last argument.
     */
    public PlayerLayoutLambda(State state, Function0 player, PlayerSurfaceViewProvider surfaceViewProvider, Function0 onSettingsButtonClicked, Function0 onOpenDownloadsClicked, Function1 onRestrictionsHidden, Function1 onQualityWarningClicked, FullscreenPlayerUiEventsListener intentsListener, Function2 onPagesErrorContent, Function3 onSubscriptionRequiredInPip, Function2 onAuthRequiredInPip, int changed, int changed1, int type) {
        this.type = type;
        this.state = state;
        this.player = player;
        this.surfaceViewProvider = surfaceViewProvider;
        this.onSettingsButtonClicked = onSettingsButtonClicked;
        this.onOpenDownloadsClicked = onOpenDownloadsClicked;
        this.onRestrictionsHidden = onRestrictionsHidden;
        this.onQualityWarningClicked = onQualityWarningClicked;
        this.intentsListener = intentsListener;
        this.onPagesErrorContent = onPagesErrorContent;
        this.onSubscriptionRequiredInPip = onSubscriptionRequiredInPip;
        this.onAuthRequiredInPip = onAuthRequiredInPip;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cast before the switch, so a non-Composer first argument fails for every type.
        Composer composer = (Composer) composerArg;
        switch (this.type) {
            case 0:
                ((Integer) changedArg).intValue();
                // With changed 4, bit 0 makes it 5 before conversion, while changed1 is converted
                // as it is.
                PlayerLayoutKt.PlayerLayout(this.state, this.player, this.surfaceViewProvider, this.onSettingsButtonClicked, this.onOpenDownloadsClicked, this.onRestrictionsHidden, this.onQualityWarningClicked, this.intentsListener, this.onPagesErrorContent, this.onSubscriptionRequiredInPip, this.onAuthRequiredInPip, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // Same call as type 0.
                PlayerLayoutKt.PlayerLayout(this.state, this.player, this.surfaceViewProvider, this.onSettingsButtonClicked, this.onOpenDownloadsClicked, this.onRestrictionsHidden, this.onQualityWarningClicked, this.intentsListener, this.onPagesErrorContent, this.onSubscriptionRequiredInPip, this.onAuthRequiredInPip, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Every type other than 0 and 1 lands here with the same call.
                PlayerLayoutKt.PlayerLayout(this.state, this.player, this.surfaceViewProvider, this.onSettingsButtonClicked, this.onOpenDownloadsClicked, this.onRestrictionsHidden, this.onQualityWarningClicked, this.intentsListener, this.onPagesErrorContent, this.onSubscriptionRequiredInPip, this.onAuthRequiredInPip, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
        }
    }
}
