/*
 * Draws a player's seekable time bar from view-model state and turns taps and drags on it into
 * seek requests. Timebar reads the visibility flag and the Normal state from TimebarViewModel and
 * derives segment weights plus an animated thumb radius and progress. It shares mutable states
 * (size, seeking flag, target progress, request timestamp, preview info) with a canvas drawer and
 * with tap and drag handlers. The two helpers at the end map a touch x coordinate to progress and
 * send it, clamped, to the view model.
 */
package ru.renritec.player.ui.timebar.common.composable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import valvovia.TimebarCanvasDrawer
import valvovia.TimebarDragHandler
import valvovia.TimebarTapHandler
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.common.base.simpleTimebarDrawers
import ru.renritec.player.ui.timebar.common.utils.rememberPxValueOf
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel

/**
 * Slider для выбора времени
 * @param modifier - модификатор
 * @param viewModel - view-model таймбара
 * @param drawers - список отрисовщиков компонентов таймбара
 * @param height - высота линии таймбара
 * @param thumbRadius - радиус бегунка таймбара
 * @param seekingThumbRadius - радиус бегунка таймбара при прокрутке
 * @param timebarHalfThickness - половина толщины линии таймбара
 * @param horizontalPadding - отступ от краев
 * @param touchHeight - высота области взаимодействия таймбара
 * @param reserveSpace - флаг резервирования места под таймбар при его отсутствии
 * @param thumbSpec - настройка анимации бегунка прогресса
 * @param progressSpec - настройка анимации прогресса
 * @param interactionSource - источник событий
 * @param preview - отрисовщик превью
 */
@Composable
fun Timebar(
    modifier: Modifier = Modifier,
    viewModel: TimebarViewModel,
    drawers: ImmutableList<TimebarComponentDrawer> = simpleTimebarDrawers,
    height: Dp = 8.dp,
    thumbRadius: Dp = 12.dp,
    seekingThumbRadius: Dp = 12.dp,
    timebarHalfThickness: Dp = 2.dp,
    horizontalPadding: Dp = 0.dp,
    touchHeight: Dp = height,
    reserveSpace: Boolean = false,
    thumbSpec: AnimationSpec<Float> = defaultSpring,
    progressSpec: AnimationSpec<Float> = defaultSpring,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    preview: @Composable (TimebarStateInfo) -> Unit
) {

    // Both flows are read as Compose state, so any new emission recomposes the bar or switches it
    // to the hidden branch.
    val isVisible by viewModel.timebarVisibilityState.collectAsState()
    val timebarState by viewModel.timebarState.collectAsState()
    // Holds 1×1 until the first layout reports the real size, so the value is never zero before
    // that.
    val timebarSize = remember { mutableStateOf(Offset(1f, 1f)) }
    // Remembered outside the visibility branch, so its last value survives while the bar is
    // hidden; it is handed to the canvas drawer below.
    val stateInfo = remember { mutableStateOf<TimebarStateInfo?>(null) }

    // Anything other than a visible Normal state falls through to the optional placeholder, or to
    // no content at all.
    if (isVisible && timebarState is TimebarViewModel.TimebarState.Normal) {
        val action = (timebarState as TimebarViewModel.TimebarState.Normal)

        val segments = action.segments
        val maxProgressSec = action.maxProgressSec
        val currentProgress = action.currentProgress
        val bufferedProgress = action.bufferedProgress

        // Веса отрезков таймбара, вычисляемые по границам сегментов,
        // последним элементом добавляется полная длительность в секундах
        val segmentsWeights = remember(segments, maxProgressSec) {
            // With no segments there are no weights at all, not even the total duration.
            if (segments.isEmpty()) {
                persistentListOf()
            } else {
                val mutableDurationList = mutableListOf<Int>()
                var previousBreakPoint = 0
                segments.forEachIndexed { index, it ->
                    if (index != 0) {
                        // Each later segment adds its start minus one minus the previous break
                        // point, and the break point starts at 0. For starts 0, 30 and 90 this
                        // gives 29, then 59.
                        mutableDurationList.add(it.fromPositionSec - 1 - previousBreakPoint)
                        previousBreakPoint = it.fromPositionSec
                    }
                }
                // The total is converted as milliseconds to seconds and always comes last, so the
                // list has as many entries as there are segments. For 120000 the example becomes
                // [29, 59, 120].
                mutableDurationList.add(
                    TimeUnit.MILLISECONDS.toSeconds(maxProgressSec).toInt()
                )

                mutableDurationList.toImmutableList()
            }
        }
        // A flag shared with the handlers; it picks which radius the thumb animates toward.
        val isSeeking = remember { mutableStateOf(false) }
        // Remembered without keys, so it keeps the first currentProgress across recompositions and
        // changes only through writes by the shared holders below.
        val totalAnimatedProgress = remember { mutableStateOf(currentProgress) }
        // A timestamp holder shared by both pointer handlers, starting at 0.
        val requestTs = remember { mutableStateOf(0L) }


        val timebarHeightPx = rememberPxValueOf(height)
        val thumbRadiusPx = rememberPxValueOf(thumbRadius)
        val seekingThumbRadiusPx = rememberPxValueOf(seekingThumbRadius)
        val timebarHalfHeightPx = rememberPxValueOf(timebarHalfThickness)
        val horizontalPaddingPx = rememberPxValueOf(horizontalPadding)

        // Animates between the normal and seeking radii using thumbSpec whenever isSeeking flips.
        val thumbRadiusAnimatedState = animateFloatAsState(
            targetValue = if (isSeeking.value) seekingThumbRadiusPx else thumbRadiusPx,
            animationSpec = thumbSpec
        )

        // Follows totalAnimatedProgress, so a new target value moves the drawn progress smoothly
        // instead of jumping.
        val animatedProgress = animateFloatAsState(
            targetValue = totalAnimatedProgress.value.toFloat(),
            animationSpec = progressSpec
        )
        // The drawer is rebuilt only when one of these inputs changes. timebarSize,
        // totalAnimatedProgress, isSeeking and stateInfo are passed as state holders rather than
        // as values.
        val onDraw = remember(
            thumbRadiusAnimatedState,
            animatedProgress,
            maxProgressSec,
            timebarHeightPx,
            currentProgress,
            bufferedProgress,
            segments,
            segmentsWeights,
            timebarHalfHeightPx,
            drawers
        ) {
            TimebarCanvasDrawer(
                maxProgressSec = maxProgressSec,
                timebarHeightPx = timebarHeightPx,
                currentProgress = currentProgress,
                bufferedProgress = bufferedProgress,
                segments = segments,
                segmentsWeights = segmentsWeights,
                timebarHalfHeightPx = timebarHalfHeightPx,
                drawers = drawers,
                timebarSize = timebarSize,
                thumbRadiusAnimatedState = thumbRadiusAnimatedState,
                totalAnimatedProgress = totalAnimatedProgress,
                animatedProgress = animatedProgress,
                isSeeking = isSeeking,
                stateInfo = stateInfo
            )
        }

        // The size and touch modifiers come before padding, so padding does not shrink the area
        // they cover; the handlers get the padding in pixels as their threshold.
        val modifierTimebar = modifier
            .onGloballyPositioned {
                timebarSize.value = Offset(
                    it.size.width.toFloat(),
                    it.size.height.toFloat()
                )
            }
            .pointerInput(horizontalPaddingPx, maxProgressSec, interactionSource, viewModel, block = remember(horizontalPaddingPx, maxProgressSec, interactionSource, viewModel) {
                // The tap handler is rebuilt and pointer input restarts when padding, duration,
                // interaction source or view model change.
                TimebarTapHandler(
                    threshold = horizontalPaddingPx,
                    maxProgressSec = maxProgressSec,
                    interactionSource = interactionSource,
                    isSeeking = isSeeking,
                    requestTs = requestTs,
                    totalAnimatedProgress = totalAnimatedProgress,
                    viewModel = viewModel
                )
            })
            .pointerInput(
                viewModel, horizontalPaddingPx, maxProgressSec, interactionSource,
                block = remember(viewModel, horizontalPaddingPx, maxProgressSec, interactionSource, currentProgress) {
                    // Unlike the tap handler, this remembered handler is also keyed on
                    // currentProgress, which it receives as a plain value.
                    TimebarDragHandler(
                        threshold = horizontalPaddingPx,
                        maxProgressSec = maxProgressSec,
                        isSeeking = isSeeking,
                        requestTs = requestTs,
                        totalAnimatedProgress = totalAnimatedProgress,
                        interactionSource = interactionSource,
                        viewModel = viewModel,
                        currentProgress = currentProgress
                    )
                }
            )
            .fillMaxWidth()
            .requiredHeight(maxOf(height, touchHeight))
            .padding(horizontal = horizontalPadding)

        // The Canvas is as tall as the larger of line height and touch height, and draws inside
        // the horizontal padding.
        Canvas(
            modifier = modifierTimebar,
            onDraw = onDraw
        )

        // Read once into a local so the null check and the preview call see the same value.
        val stateInfoValue = stateInfo.value
        if (stateInfoValue != null) {
            preview(stateInfoValue)
        }
    } else if(reserveSpace) {
        // Matches the visible bar's width, height and padding, so hiding the bar keeps the
        // surrounding layout in place.
        Spacer(
            modifier = modifier
                .fillMaxWidth()
                .requiredHeight(maxOf(height, touchHeight))
                .padding(horizontal = horizontalPadding)
        )
    }
}

// Переводит горизонтальную координату касания в прогресс с учетом радиуса бегунка
internal fun calculateTapCoordinatesToProgress(size: Offset, thumbRadius: Float, offset: Offset, maxProgressSec: Long): Long {
    // Maps x linearly from [thumbRadius, width − thumbRadius] onto [0, maxProgressSec], with no
    // clamping. For width 220, radius 10 and x 110 this gives (100 / 200) × max, which is half of
    // max; toLong truncates toward zero.
    return (((offset.x - thumbRadius) / (size.x - thumbRadius * 2)) * maxProgressSec).toLong()
}

// Передает во view-model прогресс касания, ограниченный диапазоном [0, maxProgressSec]
internal fun calculateProgressAndNotifyVM(
    size: Offset,
    thumbRadius: Float,
    offset: Offset,
    maxProgressSec: Long,
    viewModel: TimebarViewModel
) {
    // Clamps before notifying, so touches past either end of the bar seek to 0 or to
    // maxProgressSec. For width 220, radius 10 and x 250 the raw value is 1.2 × max, which is sent
    // as max.
    viewModel.onTap(
        calculateTapCoordinatesToProgress(size, thumbRadius, offset, maxProgressSec).coerceIn(0L, maxProgressSec)
    )
}

/**
 * A single default spring shared by the thumb and progress animations when no spec is passed.
 */
private val defaultSpring = spring<Float>()
