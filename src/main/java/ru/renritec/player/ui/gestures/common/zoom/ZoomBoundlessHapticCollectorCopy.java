/*
 * Consumes boundless zoom mode values from a flow, judging each one alone without tracking the
 * previous mode. The constructor fixes whether feedback is allowed at all, but the state's haptic
 * switch is checked live on each value.
 */
package ru.renritec.player.ui.gestures.common.zoom;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Performs a long-press haptic feedback when the boundless zoom mode switches on. */
public final class ZoomBoundlessHapticCollectorCopy implements FlowCollector {
    public final boolean enabled;
    public final PlayerSurfaceZoomGesturesState state;
    public final HapticFeedback hapticFeedback;

    public ZoomBoundlessHapticCollectorCopy(boolean enabled, PlayerSurfaceZoomGesturesState playerSurfaceZoomGesturesState, HapticFeedback hapticFeedback) {
        this.enabled = enabled;
        this.state = playerSurfaceZoomGesturesState;
        this.hapticFeedback = hapticFeedback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        PlayerSurfaceZoomGesturesStrategy.BoundlessMode it = (PlayerSurfaceZoomGesturesStrategy.BoundlessMode) obj;
        // Feedback needs the enabled flag, the state's haptic activation and an On value together.
        // For example, On while haptics are deactivated returns without vibrating.
        if (this.enabled && this.state.isHapticFeedbackActivated() && it != PlayerSurfaceZoomGesturesStrategy.BoundlessMode.Off && it == PlayerSurfaceZoomGesturesStrategy.BoundlessMode.On) {
            this.hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
            // Both branches return Unit immediately, so the collector never suspends the upstream
            // flow.
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
