/*
 * Draws a full-screen rewind overlay split into two equal halves. Each half fades in a tinted
 * panel with an icon when the view model's state marks that side visible. The viewState flow
 * drives what is shown. The gesture-aware overload also turns taps on each half into
 * viewModel.onRewind calls for BACK or FORWARD, and reports viewEvents to the caller as an offset
 * at the centre of the visible half. A tap goes either to onTap or to another rewind step,
 * depending on a flag that double taps set and that long presses or hidden indicators clear.
 */
package ru.renritec.player.ui.rewind.renritec

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel
import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel.RewindState

/**
 * Display-only variant: it collects viewState and lays out both halves but handles no input, so
 * rewinding must be triggered through the view model from elsewhere.
 */
@Composable
fun RenritecRewind(
    viewModel: RewindViewModel,
    backgroundColor: Color = Color.Red.copy(alpha = 0.2F),
    @DrawableRes backIcon: Int = R.drawable.ic_rewind_back,
    @DrawableRes forwardIcon: Int = R.drawable.ic_rewind_forward,
) {
    // Collected once here and passed down, so both halves draw from the same state snapshot in
    // each recomposition.
    val viewState by viewModel.viewState.collectAsState()

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each half has weight 0.5, so the two halves split the row width evenly.
        RewindLeft(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = .5F),
            backgroundColor = backgroundColor,
            backIcon = backIcon,
            forwardIcon = forwardIcon,
            state = viewState
        )

        RewindRight(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = .5F),
            backgroundColor = backgroundColor,
            backIcon = backIcon,
            forwardIcon = forwardIcon,
            state = viewState
        )
    }
}

/**
 * Interactive variant with the same two halves. Each half has its own tap detector, and callbacks
 * let the caller react to rewind events, double taps, plain taps and long presses.
 */
@Composable
fun RenritecRewind(
    viewModel: RewindViewModel,
    backgroundColor: Color = Color.Red.copy(alpha = 0.2F),
    @DrawableRes backIcon: Int = R.drawable.ic_rewind_back,
    @DrawableRes forwardIcon: Int = R.drawable.ic_rewind_forward,
    onRewindEvent: (Offset) -> Unit = {},
    onDoubleTap: (Offset, RewindViewModel.RewindDirection) -> Unit = { _, _ -> },
    onTap: (Offset) -> Unit = {},
    onLongPress: (Offset) -> Unit = {},
) {
    // Row width in pixels, taken from onGloballyPositioned. It starts at 1 so the offset maths has
    // a value before the first layout pass.
    var width by remember { mutableStateOf(1) }
    val viewState by viewModel.viewState.collectAsState()

    // The event value itself is ignored and only a position is reported. The handler reads
    // viewState.value at the moment of the event rather than the composed snapshot.
    viewModel.viewEvents.observeWithLifecycle { _ ->
        // Report the centre of the half whose indicator is shown
        val x = if (viewModel.viewState.value.isLeftVisible) width / 4F else width * 3F / 4F
        // With width 1080, a visible left indicator gives x = 270 and otherwise x = 810; y is
        // always 0.
        onRewindEvent(Offset(x = x, y = 0F))
    }

    // Held through rememberUpdatedState, so the pointerInput(Unit) blocks, which are not restarted
    // on recomposition, still reach the latest lambdas through these delegates.
    val onLeftTap by rememberUpdatedState { _: Offset ->
        viewModel.onRewind(RewindViewModel.RewindDirection.BACK)
    }
    val onRightTap by rememberUpdatedState { _: Offset ->
        viewModel.onRewind(RewindViewModel.RewindDirection.FORWARD)
    }
    // The caller's onDoubleTap runs before onRewind, so the caller is notified before the view
    // model handles the rewind.
    val onLeftDoubleTap by rememberUpdatedState { offset: Offset ->
        onDoubleTap(offset, RewindViewModel.RewindDirection.BACK)
        viewModel.onRewind(RewindViewModel.RewindDirection.BACK)
    }
    val onRightDoubleTap by rememberUpdatedState { offset: Offset ->
        onDoubleTap(offset, RewindViewModel.RewindDirection.FORWARD)
        viewModel.onRewind(RewindViewModel.RewindDirection.FORWARD)
    }

    // After a double tap, single taps keep rewinding instead of being passed to onTap
    var isRewinding = remember { false }

    // The measured width is that of the whole row, not of one half, so the quarter and
    // three-quarter points fall at the centres of the halves.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { width = it.size.width },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RewindLeft(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = .5F)
                .pointerInput(Unit) {
                    // When onDoubleTap is set, detectTapGestures holds a single tap until the
                    // double-tap window passes. If no indicator is visible when the tap fires, the
                    // flag is cleared and the tap goes to onTap. While either indicator is still
                    // shown after a double tap, each tap on this half steps back once more.
                    detectTapGestures(
                        onDoubleTap = { offset ->
                            isRewinding = true
                            onLeftDoubleTap(offset)
                        },
                        onLongPress = { offset ->
                            isRewinding = false
                            onLongPress(offset)
                        },
                        onTap = { offset ->
                            if (!viewModel.viewState.value.isLeftVisible && !viewModel.viewState.value.isRightVisible) isRewinding = false
                            if (isRewinding) onLeftTap(offset) else onTap(offset)
                        }
                    )
                },
            backgroundColor = backgroundColor,
            backIcon = backIcon,
            forwardIcon = forwardIcon,
            state = viewState
        )

        RewindRight(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = .5F)
                .pointerInput(Unit) {
                    // Mirrors the left detector with FORWARD. Both detectors write the same
                    // isRewinding variable, so a double tap on one half makes later single taps on
                    // either half rewind in that half's own direction.
                    detectTapGestures(
                        onDoubleTap = { offset ->
                            isRewinding = true
                            onRightDoubleTap(offset)
                        },
                        onLongPress = { offset ->
                            isRewinding = false
                            onLongPress(offset)
                        },
                        onTap = { offset ->
                            if (!viewModel.viewState.value.isLeftVisible && !viewModel.viewState.value.isRightVisible) isRewinding = false
                            if (isRewinding) onRightTap(offset) else onTap(offset)
                        }
                    )
                },
            backgroundColor = backgroundColor,
            backIcon = backIcon,
            forwardIcon = forwardIcon,
            state = viewState
        )
    }
}

/**
 * Left half: it always fills its weighted slot and receives gestures through the modifier. It
 * shows a backgroundColor panel with backIcon centred only while state.isLeftVisible is true.
 */
@Composable
fun RewindLeft(
    modifier: Modifier,
    backgroundColor: Color,
    backIcon: Int,
    forwardIcon: Int,
    state: RewindState
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // AnimatedVisibility keeps the panel composed during fadeOut, so it stays briefly on
        // screen after the flag turns false.
        AnimatedVisibility(
            visible = state.isLeftVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = backIcon),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Right half, built like RewindLeft but keyed on state.isRightVisible and showing forwardIcon.
 */
@Composable
fun RewindRight(
    modifier: Modifier,
    backgroundColor: Color,
    backIcon: Int,
    forwardIcon: Int,
    state: RewindState
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = state.isRightVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = forwardIcon),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Collects the receiver flow with action while the calling composable is in composition, pausing
 * whenever lifecycleOwner falls below minActiveState, which is STARTED by default.
 */
@Composable
internal fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    val flow = this

    // Keyed on Unit, the effect starts once per entry into composition, so the flow,
    // lifecycleOwner, minActiveState and action are the ones captured at that point. Leaving
    // composition cancels the effect and the collection with it.
    LaunchedEffect(Unit) {
        // Collection runs in the effect's scope. flowWithLifecycle stops collecting below
        // minActiveState (STARTED by default) and starts again when the owner returns to it.
        launch {
            flow
                .flowWithLifecycle(
                    lifecycle = lifecycleOwner.lifecycle,
                    minActiveState = minActiveState
                )
                .collect(action)
        }
    }
}
