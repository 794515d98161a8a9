/*
 * Modifiers that connect pointer input to the zoom state and the state's animator to the drawn
 * surface. The touch container clips, reports the container's aspect ratio and size on every
 * layout, and runs a transform detector that drives the state's start, gesture and end calls. It
 * also plays a long-press haptic for each boundless switch to On. The two overloads differ when
 * disabled: the one taking contentAspectRatio adds nothing at all, while the other keeps clipping,
 * sizing and haptics and drops only pointer input. playerZoomMotionSurfaceGestures chains the
 * touch container with the animated container.
 */
package ru.renritec.player.ui.gestures.common.zoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback

@Composable
@Stable
fun Modifier.playerSurfaceZoomGesturesTouchContainer(
    state: PlayerSurfaceZoomGesturesState,
    enabled: Boolean = true,
    hapticEnabled: Boolean = true,
    contentAspectRatio: Float,
): Modifier {
    if (!enabled) return this

    val haptic = LocalHapticFeedback.current
    // Pushed on every recomposition, so the next gesture uses the latest ratio.
    state.onContentAspectRationChanged(contentAspectRatio)

    // Restarts collecting when state or hapticEnabled changes; zoomEvents carries only switches to
    // On.
    LaunchedEffect(state, hapticEnabled) {
        state.zoomEvents.collect {
            if (hapticEnabled) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    return clipToBounds()
        .onGloballyPositioned { layoutCoord ->
            state.onContainerSizedChanged(
                containerAspectRatio = layoutCoord.size.width.toFloat() / layoutCoord.size.height,
                containerSize = layoutCoord.size,
            )
        }.pointerInput(
            key1 = state,
        ) {
            // Keyed on state, so the detector restarts only for a new state. canPan reads the live
            // scale, so a one-finger pan works only once zoomed past 1.
            detectTransformGestures(
                panZoomLock = true,
                canPan = { state.currentScale > 1f },
                onGestureStart = { state.onGestureStart() },
                onGestureEnd = { state.onGestureEnd() },
                onGesture = { centroid, pan, zoom, _ ->
                    state.onGesture(centroid, pan, zoom)
                },
            )
        }
}

@Composable
@Stable
fun Modifier.playerSurfaceZoomGesturesTouchContainer(
    state: PlayerSurfaceZoomGesturesState,
    enabled: Boolean = true,
    hapticEnabled: Boolean = true,
): Modifier {
    // This overload never sets the content aspect ratio; the state keeps the last one given or its
    // constructor value.
    val haptic = LocalHapticFeedback.current

    LaunchedEffect(state, hapticEnabled) {
        state.zoomEvents.collect {
            if (hapticEnabled) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    return clipToBounds()
        .onGloballyPositioned { layoutCoord ->
            state.onContainerSizedChanged(
                containerAspectRatio = layoutCoord.size.width.toFloat() / layoutCoord.size.height,
                containerSize = layoutCoord.size,
            )
        }.then(
            when (enabled) {
                true -> Modifier.pointerInput(
                    key1 = state,
                ) {
                    detectTransformGestures(
                        panZoomLock = true,
                        canPan = { state.currentScale > 1f },
                        onGestureStart = { state.onGestureStart() },
                        onGestureEnd = { state.onGestureEnd() },
                        onGesture = { centroid, pan, zoom, _ ->
                            state.onGesture(centroid, pan, zoom)
                        },
                    )
                }
                false -> Modifier
            }
        )
}

/**
 * Reports start and end once per gesture. Rotation is always 0 when panZoomLock is set. Without
 * [canPan] (a surface not zoomed in) a one-finger move is no change: it is left to other handlers,
 * such as the player's vertical drags.
 */
private suspend fun PointerInputScope.detectTransformGestures(
    panZoomLock: Boolean,
    canPan: () -> Boolean,
    onGestureStart: () -> Unit,
    onGestureEnd: () -> Unit,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) {
    // Pointers held down and their count at the previous event.
    val pressedPointers = LinkedHashSet<PointerId>()
    // Both live outside awaitEachGesture and are cleared after each gesture, so the next one
    // counts from zero.
    var pressedPointerCount = 0
    awaitEachGesture {
        // requireUnconsumed = false lets a down already consumed by another handler still start a
        // gesture, so even a plain tap yields a Start and End pair.
        awaitFirstDown(requireUnconsumed = false)
        onGestureStart()
        do {
            val event = awaitPointerEvent()
            event.changes.forEach { change ->
                if (change.pressed) pressedPointers.add(change.id) else pressedPointers.remove(change.id)
            }
            // The event in which a finger is added or lifted is skipped so the centroid does not jump.
            val pointerCountChanged = pressedPointerCount != pressedPointers.size
            // The first loop event always counts as a change (0 to 1 pointers), so it is skipped;
            // a second finger landing goes from 1 to 2 and is skipped too.
            pressedPointerCount = pressedPointers.size
            // Any change consumed elsewhere cancels the gesture: this event is ignored and the
            // loop ends after it.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled && !pointerCountChanged) {
                val zoomChange = event.calculateZoom()
                val rotationChange = if (panZoomLock) 0f else event.calculateRotation()
                val panChange = if (canPan()) event.calculatePan() else Offset.Zero
                // At scale 1, a one-finger move gives zoom 1 and zero pan, so nothing is reported
                // or consumed; moved changes are consumed only when something is reported.
                if (zoomChange != 1f || rotationChange != 0f || panChange != Offset.Zero) {
                    onGesture(event.calculateCentroid(useCurrent = false), panChange, zoomChange, rotationChange)
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
        // Reached both after a cancel by consumption and after the last finger lifts, so each such
        // gesture's Start gets an End.
        pressedPointers.clear()
        pressedPointerCount = 0
        onGestureEnd()
    }
}

@Stable
fun Modifier.playerSurfaceZoomGesturesAnimatedContainer(
    state: PlayerSurfaceZoomGesturesState,
): Modifier = composed {
    // composed gives a composition in which the animator's @Composable attach can run, with the
    // animator as receiver.
    with(state.animator) {
        attach()
    }
}

@Composable
@Stable
fun Modifier.playerZoomMotionSurfaceGestures(
    state: PlayerSurfaceZoomGesturesState = rememberPlayerSurfaceZoomGesturesState(),
    enabled: Boolean = true,
    hapticEnabled: Boolean = true,
    contentAspectRatio: Float,
): Modifier {
    // Disabled drops the animated container too, so the surface is neither zoomed by touch nor
    // drawn with the state's scale.
    if (!enabled) return this

    return playerSurfaceZoomGesturesTouchContainer(
        hapticEnabled = hapticEnabled,
        state = state,
        contentAspectRatio = contentAspectRatio
    ).playerSurfaceZoomGesturesAnimatedContainer(state = state)
}
