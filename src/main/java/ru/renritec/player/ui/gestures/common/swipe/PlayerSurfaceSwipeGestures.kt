/*
 * Adds vertical swipe handling and a swipe animation to a player surface through Compose modifiers
 * that all share one PlayerSurfaceSwipeGesturesState. The combined modifier applies the touch
 * container first and then the animated container, whose animation comes from state.animator. The
 * touch container passes layout changes to the state, starts two effects on it, and runs a pointer
 * loop. For each gesture, that loop waits for vertical movement past the touch slop, sends the
 * drag changes to the state, and then ends the drag.
 */
package ru.renritec.player.ui.gestures.common.swipe

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.math.abs
import kotlin.math.sign
import valvovia.SwipeSlopDetector

/**
 * Масштабирование коэффициента допустимого сдвига указателя мыши между нажатием и отпусканием кнопки.
 */
private val mouseTouchSlopScale = 0.125.dp / 18.dp

/**
 * Поверхность для подключения жестов и анимации.
 * @param state Состояние жестов.
 * @param enabled Включена ли анимация.
 * @param interceptVerticalGestures Блокировать ли вертикальные жесты.
 * @param onSwipeStart Обработчик начала драга.
 * @param onSwipeEnd Обработчик конца драга.
 * @param onDirectionChanged Обработчик изменения направления.
 */
@Composable
@Stable
fun Modifier.playerSwipeMotionSurfaceGestures(
    state: PlayerSurfaceSwipeGesturesState = rememberPlayerSurfaceSwipeGesturesState(),
    enabled: Boolean = true,
    interceptVerticalGestures: Boolean = true,
    onSwipeStart: () -> Unit = {},
    onSwipeEnd: () -> Unit = {},
    onDirectionChanged: (PlayerSurfaceSwipeGesturesDragDirection) -> Unit = {},
): Modifier {
    // When disabled, the receiver is returned unchanged, so neither the effects nor the animation
    // are attached.
    if (!enabled) return this
    val touchContainer = playerSurfaceSwipeGesturesTouchContainer(
        state = state,
        interceptVerticalGestures = interceptVerticalGestures,
        onSwipeStart = onSwipeStart,
        onSwipeEnd = onSwipeEnd,
        onDirectionChanged = onDirectionChanged,
    )
    return touchContainer.playerSurfaceSwipeGesturesAnimatedContainer(state)
}

/**
 * Поверхность для подключения жестов.
 * @param state Состояние жестов.
 * @param enabled Включены ли жесты.
 * @param interceptVerticalGestures Блокировать ли вертикальные жесты.
 * @param onSwipeStart Обработчик начала драга.
 * @param onSwipeEnd Обработчик конца драга.
 * @param onDirectionChanged Обработчик изменения направления.
 */
@Composable
@Stable
fun Modifier.playerSurfaceSwipeGesturesTouchContainer(
    state: PlayerSurfaceSwipeGesturesState,
    enabled: Boolean = true,
    interceptVerticalGestures: Boolean = true,
    onSwipeStart: () -> Unit = {},
    onSwipeEnd: () -> Unit = {},
    onDirectionChanged: (PlayerSurfaceSwipeGesturesDragDirection) -> Unit = {},
): Modifier {
    if (!enabled) return this
    // This is read during composition because the LaunchedEffect blocks below cannot read
    // composition locals.
    val haptionFeedback = LocalHapticFeedback.current

    // Both effects are keyed only on state. They restart only for a new state instance, so a
    // running effect keeps the callbacks and the interceptVerticalGestures value it started with.
    LaunchedEffect(state) {
        state.actionsAfterProgressChanges(
            onSwipeStart = onSwipeStart,
            onSwipeEnd = onSwipeEnd,
            onDirectionChanged = onDirectionChanged
        )
    }
    LaunchedEffect(state) {
        state.actionsAfterMoved(
            interceptVerticalGestures = interceptVerticalGestures,
            hapticFeedback = haptionFeedback
        )
    }
    return this
        .onGloballyPositioned(state::onGloballyPositioned)
        .pointerInput(Unit) {
            awaitEachGesture {
                // With requireUnconsumed = false, tracking still starts when a child has already
                // consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                val dragStart = awaitVerticalPointerSlopOrCancellation(down.id, down.type) { change, overSlop ->
                    state.onDragStart(change, overSlop)
                }
                if (dragStart != null) {
                    verticalDrag(dragStart.id) { change ->
                        state.onDrag(change)
                    }
                }
                // This runs after every gesture, including one that never passed the slop or was
                // cancelled, so onDragEnd must cope without a prior onDragStart.
                state.onDragEnd()
            }
        }
}

@Stable
internal fun Modifier.playerSurfaceSwipeGesturesAnimatedContainer(
    state: PlayerSurfaceSwipeGesturesState
): Modifier = composed(
    factory = { state.animator.attach(Modifier) }
)

/**
 * Ожидает, пока указатель сдвинется по вертикали дальше допустимого порога.
 * @return Изменение, на котором порог был преодолён и которое обработчик поглотил, либо null при отмене.
 */
private suspend fun AwaitPointerEventScope.awaitVerticalPointerSlopOrCancellation(
    pointerId: PointerId,
    pointerType: PointerType,
    onPointerSlopReached: (change: PointerInputChange, overSlop: Float) -> Unit,
): PointerInputChange? {
    val orientation = Orientation.Vertical
    val initialChange = currentEvent.changes.fastFirstOrNull { it.id == pointerId }
    // If the pointer is already lifted or missing from the current event, there is no drag to
    // detect.
    if (initialChange == null || !initialChange.pressed) return null
    // For a mouse, the slop is multiplied by 0.125/18 ≈ 0.0069. For example, a slop of 8 px
    // becomes about 0.056 px.
    val touchSlop = if (pointerType == PointerType.Mouse) {
        viewConfiguration.touchSlop * mouseTouchSlopScale
    } else {
        viewConfiguration.touchSlop
    }
    var pointer = pointerId
    val touchSlopDetector = SwipeSlopDetector(orientation)
    while (true) {
        val event = awaitPointerEvent()
        val dragEvent = event.changes.fastFirstOrNull { it.id == pointer }
        if (dragEvent == null || dragEvent.isConsumed) return null
        // The accumulated movement is kept when tracking moves to another pressed pointer. The
        // gesture ends only when no pointer remains pressed.
        if (dragEvent.changedToUpIgnoreConsumed()) {
            // Отслеживаемый указатель отпущен: продолжаем с другим нажатым, если он есть
            val otherDown = event.changes.fastFirstOrNull { it.pressed } ?: return null
            pointer = otherDown.id
        } else {
            touchSlopDetector.totalPositionChange += dragEvent.position - dragEvent.previousPosition
            val totalPositionChange = touchSlopDetector.totalPositionChange
            val detectorOrientation = touchSlopDetector.orientation
            val inDirection = if (detectorOrientation == null) {
                totalPositionChange.getDistance()
            } else {
                abs(touchSlopDetector.mainAxis(totalPositionChange))
            }
            // Сдвиг, оставшийся после преодоления порога
            val postSlopOffset: Offset? = if (inDirection >= touchSlop) {
                if (detectorOrientation == null) {
                    // This removes the slop length along the movement direction. For example, a
                    // total of (6, 8) has a distance of 10, so with a slop of 8 it gives (6, 8) −
                    // (0.6, 0.8)·8 = (1.2, 1.6).
                    totalPositionChange - totalPositionChange / totalPositionChange.getDistance() * touchSlop
                } else {
                    // This moves the main-axis total toward zero by the slop. For example, −20
                    // with a slop of 8 gives −20 − (−1)·8 = −12. The cross axis is kept unchanged.
                    val mainAxisChange = touchSlopDetector.mainAxis(totalPositionChange) -
                        sign(touchSlopDetector.mainAxis(totalPositionChange)) * touchSlop
                    val crossAxisChange = if (detectorOrientation == Orientation.Horizontal) {
                        totalPositionChange.y
                    } else {
                        totalPositionChange.x
                    }
                    if (detectorOrientation == Orientation.Horizontal) {
                        Offset(mainAxisChange, crossAxisChange)
                    } else {
                        Offset(crossAxisChange, mainAxisChange)
                    }
                }
            } else {
                null
            }
            if (postSlopOffset != null) {
                // Only the y part of the remaining offset is passed to the handler.
                onPointerSlopReached(dragEvent, postSlopOffset.y)
                if (dragEvent.isConsumed) return dragEvent
                touchSlopDetector.totalPositionChange = Offset.Zero
            } else {
                // Below the slop, this waits for the Final pass so that other handlers can claim
                // the event. If they consumed it, detection gives up.
                awaitPointerEvent(PointerEventPass.Final)
                if (dragEvent.isConsumed) return null
            }
        }
    }
}
