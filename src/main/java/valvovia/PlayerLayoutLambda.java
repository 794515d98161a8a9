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

/**
 * Restart lambda that calls PlayerLayout again with the same captured arguments when Compose
 * recomposes it. All three type branches are identical, so type does not change behavior.
 */
public final class PlayerLayoutLambda implements Function2 {
    public final int type;
    public final State state;
    public final Function0 callback;
    public final PlayerSurfaceViewProvider surfaceViewProvider;
    public final Function0 callback1;
    public final Function0 callback2;
    public final Function1 valueCallback;
    public final Function1 valueCallback1;
    public final FullscreenPlayerUiEventsListener eventsListener;
    public final Function2 content;
    public final Function3 overlayContent;
    public final Function2 content1;
    /**
     * Two change-mask words are needed because each int holds flags for 10 parameters, and
     * PlayerLayout takes 11 before the composer.
     */
    public final int changed;
    public final int changed1;

    public PlayerLayoutLambda(State state, Function0 callback, PlayerSurfaceViewProvider surfaceViewProvider, Function0 callback1, Function0 callback2, Function1 valueCallback, Function1 valueCallback1, FullscreenPlayerUiEventsListener eventsListener, Function2 content, Function3 overlayContent, Function2 content1, int changed, int changed1, int type) {
        this.type = type;
        this.state = state;
        this.callback = callback;
        this.surfaceViewProvider = surfaceViewProvider;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.valueCallback = valueCallback;
        this.valueCallback1 = valueCallback1;
        this.eventsListener = eventsListener;
        this.content = content;
        this.overlayContent = overlayContent;
        this.content1 = content1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (this.type) {
            case 0:
                ((Integer) o1).intValue();
                // changed | 1 sets the force bit so the restarted call is not skipped; changed1 is
                // passed through after the same flag update.
                PlayerLayoutKt.PlayerLayout(this.state, this.callback, this.surfaceViewProvider, this.callback1, this.callback2, this.valueCallback, this.valueCallback1, this.eventsListener, this.content, this.overlayContent, this.content1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) o1).intValue();
                PlayerLayoutKt.PlayerLayout(this.state, this.callback, this.surfaceViewProvider, this.callback1, this.callback2, this.valueCallback, this.valueCallback1, this.eventsListener, this.content, this.overlayContent, this.content1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            default:
                ((Integer) o1).intValue();
                PlayerLayoutKt.PlayerLayout(this.state, this.callback, this.surfaceViewProvider, this.callback1, this.callback2, this.valueCallback, this.valueCallback1, this.eventsListener, this.content, this.overlayContent, this.content1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
        }
    }
}
