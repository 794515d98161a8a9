package ru.renritec.player.ui.gestures.common.zoom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

@Stable
@Composable
fun rememberPlayerSurfaceZoomGesturesState(
    scope: CoroutineScope = rememberCoroutineScope(),
    strategy: PlayerSurfaceZoomGesturesStrategy = PlayerSurfaceZoomGesturesStrategy.default(),
    animator: PlayerSurfaceZoomGesturesAnimator = PlayerSurfaceZoomGesturesAnimator.default(),
    contentAspectRatio: Float = 0.2f,
    initialScaleRange: ClosedRange<Float> = PlayerSurfaceZoomGesturesState.INITIAL_SCALE_RANGE,
): PlayerSurfaceZoomGesturesState {
    // remember has no keys, so the first scope, strategy, animator, ratio and range are kept.
    // Later argument changes do not reach this state.
    return remember {
        PlayerSurfaceZoomGesturesState(
            scope = scope,
            animator = animator,
            strategy = strategy,
            contentAspectRatio = contentAspectRatio,
            initialScaleRange = initialScaleRange,
        )
    }
}
