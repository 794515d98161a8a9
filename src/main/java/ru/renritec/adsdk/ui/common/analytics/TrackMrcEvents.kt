/*
 * Watches how much of a laid-out area is on screen each frame and reports viewability events for a
 * media3 player. Viewable50 or Viewable100 fires after 2000 ms of continuous playback with at
 * least half, or all, of the area visible. Completed50 or Completed100 fires once playback has
 * ended while that much of the area is visible. Each event fires at most once per key, and all
 * state resets when key changes. Visibility timers restart when coverage drops, playback stops or
 * the lifecycle pauses, and player volume returns to 1 on disposal.
 */
package ru.renritec.adsdk.ui.common.analytics

import androidx.annotation.RestrictTo
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player

import ru.renritec.adsdk.ui.common.log.Logger

@Composable
@RestrictTo(RestrictTo.Scope.LIBRARY)
public fun TrackMrcArea(
modifier: Modifier = Modifier,
key: Int,
player: Player,
onMrcEvent: (event: MrcEvent) -> Unit,
) {
    // Keyed on Unit, so the volume is restored only when this call leaves composition, not when
    // key changes.
    DisposableEffect(Unit) {
        onDispose {
            Logger.v("возвращаю громкость плеера")
            player.volume = 1f
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val view = LocalView.current
    var visibleRatio by remember(key) { mutableFloatStateOf(0f) }
    var bounds by remember(key) { mutableStateOf<Rect?>(null) }
    var isHalfViewed by remember(key) { mutableStateOf(false) }
    var isHalfCompleted by remember(key) { mutableStateOf(false) }
    var isFullViewed by remember(key) { mutableStateOf(false) }
    var isFullCompleted by remember(key) { mutableStateOf(false) }
    // Frame time at which the current continuous half-visible playback began, or null while
    // nothing is being timed.
    var halfVisibleSince by remember(key) { mutableStateOf<Long?>(null) }
    var fullVisibleSince by remember(key) { mutableStateOf<Long?>(null) }

    // Suspends until each frame, so visibility is re-checked once per frame. The loop restarts on
    // a new key and is cancelled when the composable leaves.
    LaunchedEffect(key) {
        while (true) {
            val now = withFrameMillis { it }
            val area = bounds
            // Clips the root-space bounds to the view. For example, a 100×200 area with only a
            // 100×100 part inside the view gives a ratio of 0.5.
            visibleRatio = if (area == null || area.isEmpty || !view.isShown) {
                0f
            } else {
                val visibleArea = area.intersect(Rect(0f, 0f, view.width.toFloat(), view.height.toFloat()))
                if (visibleArea.isEmpty) 0f else visibleArea.width * visibleArea.height / (area.width * area.height)
            }
            val isEnded = player.playbackState == Player.STATE_ENDED

            // видно не менее половины площади
            if (visibleRatio >= 0.5f) {
                if (isEnded) {
                    if (!isHalfCompleted) {
                        isHalfCompleted = true
                        onMrcEvent(MrcEvent.Completed50)
                    }
                } else if (player.isPlaying) {
                    // The first qualifying frame records its own time as the start. With a start
                    // at 10000 ms, the event fires on the frame at 12000 ms or later.
                    val since = halfVisibleSince ?: now.also { halfVisibleSince = it }
                    if (!isHalfViewed && now - since >= 2000L) {
                        isHalfViewed = true
                        onMrcEvent(MrcEvent.Viewable50)
                    }
                } else {
                    // Buffering or paused playback restarts the count, so the 2000 ms must be
                    // uninterrupted.
                    halfVisibleSince = null
                }
            } else {
                halfVisibleSince = null
            }

            // видна вся площадь
            if (visibleRatio >= 1f) {
                if (isEnded) {
                    if (!isFullCompleted) {
                        isFullCompleted = true
                        onMrcEvent(MrcEvent.Completed100)
                    }
                } else if (player.isPlaying) {
                    val since = fullVisibleSince ?: now.also { fullVisibleSince = it }
                    if (!isFullViewed && now - since >= 2000L) {
                        isFullViewed = true
                        onMrcEvent(MrcEvent.Viewable100)
                    }
                } else {
                    fullVisibleSince = null
                }
            } else {
                fullVisibleSince = null
            }
        }
    }

    // Re-registers the observer if the lifecycle owner changes and removes it on disposal.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            // при уходе в фон непрерывная видимость прерывается
            if (event == Lifecycle.Event.ON_PAUSE) {
                halfVisibleSince = null
                fullVisibleSince = null
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Updates bounds after each layout pass, which is what the per-frame loop reads.
    Box (
        modifier.onGloballyPositioned { layoutCoordinates ->
            bounds = layoutCoordinates.boundsInRoot()
        }
    )
}
