/*
 * Shows dialog content either as a sheet at the bottom or as a fixed-width panel at the side, and
 * lets the user drag it away. Each public entry point remembers a progress value, an interaction
 * source and a SwipeableState outside AnimatedVisibility, then slides the sheet in and out by its
 * full size. The swipe state has a shown anchor at offset 0 and a hidden anchor one sheet size
 * away. It is animated to follow the visible argument, and onDismissDialog is reported whenever it
 * settles at a value that differs from visible. TrackSwipeProgress turns the live offset into a
 * progress fraction from 1 (fully shown) down to 0.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ru.renritec.player.ui.utils.dialog.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.renritec.player.ui.utils.clickableWithoutIndication

/**
 * The state is held here, outside AnimatedVisibility, so it survives while the content is removed
 * after the exit animation.
 */
@Composable
public fun BottomSheetAnimatedContainer(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismissDialog: () -> Unit,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    cancellable: () -> Boolean,
) {
    val progress = remember { mutableFloatStateOf(1f) }
    val layoutDirection = LocalLayoutDirection.current
    val rtl = layoutDirection == LayoutDirection.Rtl
    val interactionSource = remember { MutableInteractionSource() }
    // Adapts onDismissDialog to the one-argument callback the swipe state expects and drops the
    // argument; it is keyed on onDismissDialog, so a new lambda gives a new adapter.
    val onSheetDismissed = remember(onDismissDialog) { { _: Boolean -> onDismissDialog() } }
    val state = rememberBottomSheetSwipeableState(visible = visible, onDismissDialog = onSheetDismissed)
    AnimatedExpandable(visible = visible) {
        BottomSheetContainer(
            modifier = modifier,
            onDismissDialog = onDismissDialog,
            progress = progress,
            isRtl = rtl,
            interactionSource = interactionSource,
            cancellable = cancellable,
            state = state,
            visible = visible,
            header = header,
            content = content
        )
    }
}

@Composable
public fun BottomSheetPanelAnimatedContainer(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismissDialog: () -> Unit,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    cancellable: () -> Boolean,
) {
    val progress = remember { mutableFloatStateOf(1f) }
    val layoutDirection = LocalLayoutDirection.current
    val rtl = layoutDirection == LayoutDirection.Rtl
    val configuration = LocalConfiguration.current
    // Screens whose smallest width is at most 360 dp get a 320 dp panel and all others get 400 dp;
    // for example, a smallestScreenWidthDp of 411 falls outside 0..360 and gives 400 dp.
    val sheetWidth = if (configuration.smallestScreenWidthDp in 0..360) 320.dp else 400.dp
    val interactionSource = remember { MutableInteractionSource() }
    val onSheetDismissed = remember(onDismissDialog) { { _: Boolean -> onDismissDialog() } }
    val state = rememberBottomSheetSwipeableState(visible = visible, onDismissDialog = onSheetDismissed)
    AnimatedExpandable(visible = visible, horizontal = true) {
        BottomSheetPanel(
            modifier = modifier,
            onDismissDialog = onDismissDialog,
            progress = progress,
            isRtl = rtl,
            interactionSource = interactionSource,
            cancellable = cancellable,
            state = state,
            visible = visible,
            header = header,
            sheetWidth = sheetWidth,
            content = content
        )
    }
}

@Composable
private fun AnimatedExpandable(
    visible: Boolean,
    horizontal: Boolean = false,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Enter starts one full width or height away and slides in while fading in, both on a
    // medium-low stiffness spring.
    val enter = if (horizontal) {
        slideInHorizontally(
            initialOffsetX = { fullWidth ->
                fullWidth
            },
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        ) + fadeIn(spring(stiffness = Spring.StiffnessMediumLow))
    } else {
        slideInVertically(
            initialOffsetY = { fullHeight ->
                fullHeight
            },
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        ) + fadeIn(spring(stiffness = Spring.StiffnessMediumLow))
    }

    // Exit slides the same full distance with no fade-out, so the sheet stays opaque until it is
    // out of view.
    val exit = if (horizontal) {
        slideOutHorizontally(
            targetOffsetX = { fullWidth -> fullWidth },
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        )
    } else {
        slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight },
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        )
    }

    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit,
        content = content
    )
}

@Composable
private fun rememberBottomSheetSwipeableState(
    visible: Boolean,
    onDismissDialog: (force: Boolean) -> Unit
): SwipeableState<Boolean> {
    // A 100 ms tween drives both the settling after a drag and every animateTo call below.
    val animationSpec = TweenSpec<Float>(durationMillis = 100)
    val state = remember {
        SwipeableState(
            initialValue = visible,
            animationSpec = animationSpec,
            confirmStateChange = { _ -> true }
        )
    }

    // Set to true after a reported dismissal and never reset here, so as a key it restarts the
    // LaunchedEffect at most once, re-aligning the state with visible.
    var justChangedByUser by remember { mutableStateOf(false) }

    // When visible or the flag changes, the state animates to visible unless it already holds that
    // value; a key change during the animation cancels it and starts over.
    LaunchedEffect(visible, justChangedByUser) {
        if (visible != state.currentValue) {
            state.animateTo(visible)
        }
    }
    // Keyed on visible and onDismissDialog, so a new visible value also re-runs the check, not
    // only a settled drag.
    val dismissDialog = remember<DisposableEffectScope.() -> DisposableEffectResult>(visible, onDismissDialog) {
        {
            // The sheet was moved away from the requested visibility by the user
            if (visible != state.currentValue) {
                // Passes currentValue, the value the sheet settled at, as the callback argument;
                // both callers' adapters ignore it.
                onDismissDialog(state.currentValue)
                justChangedByUser = true
            }
            onDispose { }
        }
    }
    // Reruns when currentValue or the lambda changes; for example, dragging to the hidden anchor
    // while visible is true makes currentValue false and calls onDismissDialog(false).
    DisposableEffect(state.currentValue, dismissDialog)
    return state
}

/**
 * The sheet at the bottom edge: header above content, dragged down by its own height to hide.
 * Clicks beside it dismiss only while cancellable() is true; [progress] follows the shown part
 * of the sheet (1 = fully shown).
 */
@Composable
private fun BottomSheetContainer(
    modifier: Modifier,
    onDismissDialog: () -> Unit,
    progress: MutableFloatState,
    isRtl: Boolean,
    interactionSource: MutableInteractionSource,
    cancellable: () -> Boolean,
    state: SwipeableState<Boolean>,
    visible: Boolean,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Stays 0 until the first layout, so until then only the shown anchor exists and progress
    // stays at 1.
    var sheetHeight by remember { mutableIntStateOf(0) }
    TrackSwipeProgress(state, sheetHeight, progress)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) { if (cancellable()) onDismissDialog() },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Size is measured before the offset is applied, so the anchors use the unshifted height
        // and a positive offset moves the sheet down. Dragging works only while visible and
        // cancellable() are both true. The final clickableWithoutIndication keeps taps on the
        // sheet from reaching the outer Box's dismiss click.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged { sheetHeight = it.height }
                .offset { IntOffset(0, state.offset.value.roundToInt()) }
                .swipeable(
                    state = state,
                    anchors = swipeAnchors(sheetHeight),
                    orientation = Orientation.Vertical,
                    enabled = visible && cancellable(),
                )
                .clickableWithoutIndication()
        ) {
            header()
            content()
        }
    }
}

/**
 * The panel at the end edge, [sheetWidth] wide and full height, dragged towards the end by its
 * own width to hide (the drag is mirrored when [isRtl]).
 */
@Composable
private fun BottomSheetPanel(
    modifier: Modifier,
    onDismissDialog: () -> Unit,
    progress: MutableFloatState,
    isRtl: Boolean,
    interactionSource: MutableInteractionSource,
    cancellable: () -> Boolean,
    state: SwipeableState<Boolean>,
    visible: Boolean,
    header: @Composable () -> Unit,
    sheetWidth: Dp,
    content: @Composable () -> Unit,
) {
    var panelWidth by remember { mutableIntStateOf(0) }
    TrackSwipeProgress(state, panelWidth, progress)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) { if (cancellable()) onDismissDialog() },
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Modifier.offset is mirrored in right-to-left layouts, and reverseDirection flips the
        // drag to match, so in both directions dragging toward the end edge grows the offset until
        // the panel is hidden at panelWidth.
        Column(
            modifier = modifier
                .width(sheetWidth)
                .fillMaxHeight()
                .onSizeChanged { panelWidth = it.width }
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .swipeable(
                    state = state,
                    anchors = swipeAnchors(panelWidth),
                    orientation = Orientation.Horizontal,
                    enabled = visible && cancellable(),
                    reverseDirection = isRtl,
                )
                .clickableWithoutIndication()
        ) {
            header()
            content()
        }
    }
}

// Shown at offset 0, hidden one full size away; only the shown anchor until the size is known.
private fun swipeAnchors(size: Int): Map<Float, Boolean> =
    if (size > 0) mapOf(0f to true, size.toFloat() to false) else mapOf(0f to true)

/**
 * Collects the swipe offset and maps it to 1 minus offset divided by size, clamped to 0..1; for
 * example, a size of 800 px and an offset of 200 px give 0.75. A size of 0 keeps progress at 1,
 * and a change of size restarts the collection with the new divisor.
 */
@Composable
private fun TrackSwipeProgress(state: SwipeableState<Boolean>, size: Int, progress: MutableFloatState) {
    LaunchedEffect(state, size) {
        snapshotFlow { state.offset.value }.collect { offset ->
            progress.floatValue = if (size > 0) (1f - offset / size).coerceIn(0f, 1f) else 1f
        }
    }
}
