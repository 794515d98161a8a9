/*
 * Draws a player timebar in a Compose Canvas and turns taps and horizontal drags into seek
 * positions in seconds. TimebarV2 reads three view model flows and draws nothing when the bar is
 * hidden or its state is not Normal. It writes the animated thumb radius and the bar dimensions
 * into the view model's state info, and each drawer then renders from that state info. A tap seeks
 * at once through onTap. A drag only moves the thumb through updateThumbInfo and seeks when the
 * drag ends. Presses and drags are also emitted to the interaction source.
 */
package one.premier.features.player.controls.timebar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.collections.immutable.ImmutableList

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.model.RenritecTimebarViewModel

import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel

@Composable
internal fun TimebarV2(
    modifier: Modifier = Modifier,
    timebarViewModel: RenritecTimebarViewModel,
    drawers: ImmutableList<TimebarComponentDrawer>,
    timebarHeight: Dp = 8.dp,
    thumbRadiusDefault: Dp = 12.dp,
    thumbRadiusFocused: Dp = 12.dp,
    timebarThickness: Dp = 4.dp,
    spaceBetweenSegments: Dp = 0.dp,
    additionalHorizontalTouchArea: Dp = 0.dp,
    verticalTouchArea: Dp = timebarHeight,
    thumbChangeRadiusAnimation: AnimationSpec<Float>? = timebarSpringSpec,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    canSeek: Boolean = true,
) {
    val timebarStateInfo by timebarViewModel.timebarStateInfoFlow.collectAsStateWithLifecycle()
    val timebarVisibilityState by timebarViewModel.timebarVisibilityState.collectAsStateWithLifecycle()
    val timebarStateUI by timebarViewModel.timebarState.collectAsStateWithLifecycle()

    // Returning here draws nothing and installs no tap or drag handling while the bar is hidden or
    // the state is not Normal.
    if (!timebarVisibilityState) return
    val state = timebarStateUI as? TimebarViewModel.TimebarState.Normal ?: return
    val maxProgressSec = state.maxProgressSec
    val currentProgress = state.currentProgress

    // Holds the latest tapped or dragged position in seconds, already clamped, so onDragEnd can
    // seek to it.
    var tapProgress by remember { mutableStateOf(0L) }

    val density = LocalDensity.current
    val thumbRadiusPx = rememberPxValueOf(thumbRadiusDefault)
    val dragThumbRadiusPx = rememberPxValueOf(thumbRadiusFocused)
    // This padding is passed as the thumbRadiusPx argument of calculateTapCoordinatesToProgress,
    // so the touch padding is the margin cut from each edge when mapping x to progress.
    val paddingPx = rememberPxValueOf(additionalHorizontalTouchArea)

    val animatedThumbRadius by animateFloatAsState(
        if (timebarStateInfo.isDragging) dragThumbRadiusPx else thumbRadiusPx,
        // No spec changes the radius at once.
        animationSpec = thumbChangeRadiusAnimation ?: snap()
    )
    // Runs again whenever the radius value changes during the animation, so the drawers see each
    // intermediate radius.
    LaunchedMainEffect(animatedThumbRadius) {
        timebarViewModel.updateTimebarStateInfo { info -> info.copy(thumbRadiusPx = animatedThumbRadius) }
    }
    // Keyed on Unit, so the dimensions are reported only on first composition. Later changes to
    // timebarThickness or spaceBetweenSegments are not sent.
    LaunchedMainEffect(Unit) {
        with(density) {
            timebarViewModel.updateTimebarStateInfo { info ->
                info.copy(timebarThicknessPx = timebarThickness.toPx(), spaceBetweenSegmentsPx = spaceBetweenSegments.toPx())
            }
        }
    }

    // Without seeking, the caller's modifier is used unchanged and no pointer handlers are
    // installed.
    val gestureModifier = if (canSeek.not()) modifier
    else {
        modifier
            .pointerInput(maxProgressSec, paddingPx) {
                detectTapGestures(
                    onPress = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        if (tryAwaitRelease()) {
                            // tryAwaitRelease returns true when the pointer is lifted normally and
                            // false when the gesture is cancelled.
                            interactionSource.emit(PressInteraction.Release(press))
                        } else {
                            interactionSource.emit(PressInteraction.Cancel(press))
                        }
                    },
                    onTap = { offset ->
                        tapProgress = calculateTapCoordinatesToProgress(size.toSize(), paddingPx, offset, maxProgressSec)
                            .coerceIn(0L, maxProgressSec)
                        calculateProgressAndNotifyVM(size.toSize(), paddingPx, offset, maxProgressSec, timebarViewModel)
                    }
                )
            }
            .pointerInput(maxProgressSec, paddingPx) {
                // Keeps the Start interaction so the matching Stop or Cancel can refer to it.
                var dragInteraction: DragInteraction.Start? = null
                // Each drag step stores the new position and marks the thumb as dragging, without
                // seeking. On end, the bar seeks to tapProgress only if the state info reports
                // dragging, then clears the flag. On cancel, the thumb returns to currentProgress
                // and no seek is made.
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        val start = DragInteraction.Start()
                        dragInteraction = start
                        interactionSource.tryEmit(start)
                        tapProgress = calculateTapCoordinatesToProgress(size.toSize(), paddingPx, offset, maxProgressSec)
                            .coerceIn(0L, maxProgressSec)
                        updateThumbInfo(timebarViewModel, true, tapProgress)
                    },
                    onDragEnd = {
                        dragInteraction?.let { interactionSource.tryEmit(DragInteraction.Stop(it)) }
                        if (timebarStateInfo.isDragging) timebarViewModel.onTap(tapProgress)
                        updateThumbInfo(timebarViewModel, false, tapProgress)
                    },
                    onDragCancel = {
                        dragInteraction?.let { interactionSource.tryEmit(DragInteraction.Cancel(it)) }
                        updateThumbInfo(timebarViewModel, false, currentProgress)
                    },
                    onHorizontalDrag = { change, _ ->
                        change.consume()
                        tapProgress = calculateTapCoordinatesToProgress(size.toSize(), paddingPx, change.position, maxProgressSec)
                            .coerceIn(0L, maxProgressSec)
                        updateThumbInfo(timebarViewModel, true, tapProgress)
                    },
                )
            }
    }

    // Pointer input comes before the padding in the modifier chain, so gestures get the full width
    // including the padding. Its height is the larger of timebarHeight and verticalTouchArea.
    // Drawers run in list order, each on the same state info.
    Canvas(
        modifier = gestureModifier
            .onGloballyPositioned { coordinates -> timebarViewModel.onGloballyPositioned(coordinates) }
            .fillMaxWidth()
            .requiredHeight(max(timebarHeight, verticalTouchArea))
            .padding(horizontal = additionalHorizontalTouchArea),
        onDraw = {
            drawers.forEach { drawer -> drawer.draw(this, timebarStateInfo) }
        }
    )
}

@Composable
fun rememberPxValueOf(dp: Dp): Float {
    val density = LocalDensity.current
    // The conversion is computed again only when the density or the dp value changes.
    return remember(density, dp) { with(density) { dp.toPx() } }
}

internal fun calculateTapCoordinatesToProgress(
    timebarSize: Size,
    thumbRadiusPx: Float,
    tapCoordinate: Offset,
    maxProgressSec: Long,
): Long {
    val tapX = tapCoordinate.x
    val size = timebarSize.width
    // Shifts x so that the inner edge of the left margin becomes zero. Taps inside that margin
    // give negative progress, which callers clamp.
    val timeBarTapCoordinate: Float = tapX - thumbRadiusPx

    val timeBarWidth = size - (thumbRadiusPx * 2)
    // With width 1000, margin 20, x 510 and max 3600, this gives 490 / 960 ≈ 0.5104, and
    // truncating 0.5104 × 3600 gives 1837 seconds. If the width equals twice the margin, the
    // division yields infinity or NaN, which toLong turns into Long.MAX_VALUE or 0 before
    // clamping.
    val progressDp = timeBarTapCoordinate / timeBarWidth
    return (maxProgressSec * progressDp).toLong()
}

// Converts the tap position to a progress clamped to [0, maxProgressSec] and passes it to the view model.
private fun calculateProgressAndNotifyVM(
    timebarSize: Size,
    thumbRadiusPx: Float,
    tapCoordinate: Offset,
    maxProgressSec: Long,
    timebarViewModel: TimebarViewModel,
) {
    timebarViewModel.onTap(
        calculateTapCoordinatesToProgress(timebarSize, thumbRadiusPx, tapCoordinate, maxProgressSec)
            .coerceIn(0L, maxProgressSec)
    )
}

/**
 * Writes the same position as a Long thumbPosition and as a Float thumbDraggingPosition, and sets
 * the dragging flag that drives the thumb radius animation.
 */
internal fun updateThumbInfo(timebarViewModel: RenritecTimebarViewModel, isDragging: Boolean, progress: Long) {
    timebarViewModel.updateTimebarStateInfo { info -> info.copy(isDragging = isDragging, thumbPosition = progress, thumbDraggingPosition = progress.toFloat()) }
}

/**
 * The default spring used for the thumb radius animation. Passing null to TimebarV2 uses snap
 * instead.
 */
val timebarSpringSpec = spring<Float>()
