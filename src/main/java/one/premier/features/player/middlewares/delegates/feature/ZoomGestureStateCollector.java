/*
 * Adjusts the player's zoom gesture state for each emitted pair of aspect ratio and position
 * state. The branch is picked from the ad start and finish flags, the new-video and
 * ads-configuration flags, buffering state, and whether the delegate holds a savedScale. Branches
 * are tried in order and the first match wins. When the position state carries no zoom gesture
 * state, nothing happens.
 */
package one.premier.features.player.middlewares.delegates.feature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.features.player.data.ExoPlayerState;

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState;

public final class ZoomGestureStateCollector implements FlowCollector {

    public final ZoomGestureDelegate zoomGestureDelegate;

    public final Function0 boundlessCallback;

    public ZoomGestureStateCollector(ZoomGestureDelegate zoomGestureDelegate, Function0 boundlessCallback) {
        this.zoomGestureDelegate = zoomGestureDelegate;
        this.boundlessCallback = boundlessCallback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Pair pair = (Pair) obj;
        float aspectRatio = ((Number) pair.component1()).floatValue();
        ZoomGestureDelegate.PositionState state = (ZoomGestureDelegate.PositionState) pair.component2();
        // Read once before branching, so every check in this emission sees the same value.
        Float savedScale = this.zoomGestureDelegate.savedScale;
        PlayerSurfaceZoomGesturesState zoomGestureState = state.getZoomGesturesState();
        if (zoomGestureState != null) {
            // Exact float comparison: only a scale of exactly 1.0 counts as default. A scale of
            // 1.0001 still triggers zoomToBoundless below.
            boolean isDefaultScale = zoomGestureState.getCurrentScale() == 1.0f;
            // Ad start is checked first, so it wins even if adFinished is also set.
            if (state.getAdStarted()) {
                ZoomGestureDelegate._access$saveZoomOrReset(this.zoomGestureDelegate, zoomGestureState, savedScale, aspectRatio);
            } else if (state.getAdFinished() && savedScale != null) {
                ZoomGestureDelegate._access$zoom(this.zoomGestureDelegate, zoomGestureState, savedScale, aspectRatio);
            } else if (state.getNewVideo() && state.getHasAdsConfiguration() && state.getExoPlayerState() == ExoPlayerState.BUFFERING && savedScale == null) {
                ZoomGestureDelegate._access$saveZoom(this.zoomGestureDelegate, zoomGestureState, aspectRatio);
                zoomGestureState.reset();
            } else if (!state.getNewVideo() && state.getHasAdsConfiguration() && savedScale != null && !state.getAdPlayingNow()) {
                if (!isDefaultScale) {
                    ZoomGestureDelegate._access$zoomToBoundless(this.zoomGestureDelegate, this.boundlessCallback, aspectRatio, zoomGestureState);
                }
            } else {
                // Fallback for every other case, such as no ads configuration: the aspect ratio is
                // updated each time.
                ZoomGestureDelegate._access$setGestureAspectRatio(this.zoomGestureDelegate, zoomGestureState, aspectRatio);
                if (!isDefaultScale) {
                    ZoomGestureDelegate._access$zoomToBoundless(this.zoomGestureDelegate, this.boundlessCallback, aspectRatio, zoomGestureState);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
