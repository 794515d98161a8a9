/*
 * Draws a toggle switch with Compose. Switch sends the Skeleton state to a shimmering placeholder
 * and every other state to SwitchImpl. SwitchImpl works out the thumb centre for both positions in
 * pixels and animates between them whenever the type changes. It then stacks a rounded background,
 * the thumb circle and, while loading, a spinner in a fixed-size Box. Only the Active state is
 * clickable, and a click just reports the opposite type through onChange, so the caller must pass
 * the new type back in before the thumb moves.
 */
package one.premier.ui_lib.widgets.switch_

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.conditional
import one.premier.ui_lib.widgets.indicator.CircularProgressIndicator
import one.premier.ui_lib.widgets.shimmerEffect

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    state: SwitchProperties.State = SwitchProperties.State.Active,
    type: SwitchProperties.Type = SwitchProperties.Type.Empty,
    onChange: (SwitchProperties.Type) -> Unit = {},
) {
    when (state) {
        // The skeleton takes the caller's modifier on its own wrapper and never gets a click
        // handler.
        SwitchProperties.State.Skeleton -> Box(modifier) { Skeleton(state, type) }
        else -> SwitchImpl(state, type, modifier, onChange)
    }
}

@Composable
private fun SwitchImpl(
    state: SwitchProperties.State,
    type: SwitchProperties.Type,
    modifier: Modifier,
    onChange: (SwitchProperties.Type) -> Unit,
) {
    val density = LocalDensity.current
    val trackRadius = SwitchTokens.SWITCH_TRACK_RADIUS
    val isFilled = type == SwitchProperties.Type.Filled
    val isActive = state == SwitchProperties.State.Active
    val isLoading = state == SwitchProperties.State.Loading
    // Horizontal thumb centre in pixels for the empty and filled positions
    val startOffset = with(density) { (SwitchTokens.SWITCH_TRACK_GAP + trackRadius).toPx() }
    // This mirrors startOffset from the right edge. For example, a width of 48dp, a radius of 10dp
    // and a gap of 2dp give centres at 12dp and 36dp.
    val endOffset = with(density) { (SwitchTokens.SWITCH_WIDTH - trackRadius - SwitchTokens.SWITCH_TRACK_GAP).toPx() }
    val offsetFor: (Boolean) -> Float = { filled -> if (filled) endOffset else startOffset }
    val targetOffset = offsetFor(isFilled)
    // The Animatable is remembered once with the first target, so recomposition does not reset it.
    // Later moves come only from the effect below.
    val thumbOffset = remember { Animatable(targetOffset) }
    // The effect is keyed on isFilled. A flip cancels any running animation and starts a new one
    // from wherever the thumb currently is.
    LaunchedEffect(isFilled) {
        thumbOffset.animateTo(targetOffset)
    }
    Box(
        modifier = modifier
            .size(SwitchTokens.SWITCH_WIDTH, SwitchTokens.SWITCH_HEIGHT)
            .conditional(isActive) {
                // The switch never changes its own type. It hands the flipped value to onChange,
                // and the parent decides.
                clickable { onChange((!isFilled).switchType()) }
            }
            .conditional(!isActive && !isLoading) {
                // This half alpha applies to every non-Active, non-Loading state that reaches this
                // point, which in practice means Disabled.
                alpha(0.5f)
            },
    ) {
        // Box draws its children in order, so the background must come before the thumb to sit
        // beneath it.
        DrawBackground(state, type)
        DrawTrack(thumbOffset.asState(), trackRadius, isLoading)
    }
}

@Composable
private fun DrawBackground(state: SwitchProperties.State, type: SwitchProperties.Type) {
    // The colour is a State, and its value is read inside the draw block, so a colour change
    // triggers a redraw.
    val stateAnimated = getDefaultSwitchColors(PremierTheme.colorScheme).backgroundColor(state, type)
    Canvas(
        Modifier.fillMaxSize()
            .size(SwitchTokens.SWITCH_WIDTH, SwitchTokens.SWITCH_HEIGHT),
    ) {
        // A corner radius of half the height gives fully rounded ends.
        drawRoundRect(
            color = stateAnimated.value,
            cornerRadius = CornerRadius(size.height / 2f),
        )
    }
}

@Composable
private fun DrawTrack(progress: State<Float>, radius: Dp, loading: Boolean) {
    val color = PremierTheme.colorScheme.iconContrast
    Canvas(Modifier.size(SwitchTokens.SWITCH_TRACK_SIZE)) {
        // The x position is the animated pixel offset measured from the Box's left edge, and the y
        // position is the centre of the track-sized canvas.
        drawCircle(
            color = color,
            radius = radius.toPx(),
            center = Offset(progress.value, center.y),
        )
    }
    if (loading) {
        val loadingSize = SwitchTokens.SWITCH_LOADING_SIZE
        // This converts the thumb centre back to dp and subtracts half the spinner size to centre
        // the spinner on the thumb. Because progress is read during composition here, a loading
        // switch recomposes on every animation frame.
        val loadingOffsetX = LocalDensity.current.run { progress.value.toDp() } - (loadingSize / 2f)
        val loadingOffsetY = SwitchTokens.SWITCH_TRACK_OFFSET_Y
        CircularProgressIndicator(
            modifier = Modifier
                .size(loadingSize)
                .offset(loadingOffsetX, loadingOffsetY),
            strokeWidth = SwitchTokens.SWITCH_PROGRESS_WIDTH,
        )
    }
}

@Composable
private fun Skeleton(state: SwitchProperties.State, type: SwitchProperties.Type) {
    val colorState = getDefaultSwitchColors(PremierTheme.colorScheme).backgroundColor(state, type)
    Box(
        modifier = Modifier
            .size(SwitchTokens.SWITCH_WIDTH, SwitchTokens.SWITCH_HEIGHT)
            .clip(RoundedCornerShape(100))
            .shimmerEffect(colorState.value),
    )
}

@Composable
private fun SwitchPreview(modifier: Modifier) {
    // A single flag drives the first two switches in opposite positions, so clicking either one
    // flips both.
    var firstType by remember { mutableStateOf(false) }
    Box(modifier) {
        Column(Modifier.align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Switch(
                state = SwitchProperties.State.Active,
                type = firstType.switchType(),
                onChange = { firstType = !firstType },
            )
            Switch(
                state = SwitchProperties.State.Active,
                type = (!firstType).switchType(),
                onChange = { firstType = !firstType },
            )
            // The remaining previews show fixed states without onChange. Only Active switches are
            // clickable, so none of these react to clicks.
            Switch(
                state = SwitchProperties.State.Disabled,
                type = SwitchProperties.Type.Empty,
            )
            Switch(
                state = SwitchProperties.State.Loading,
                type = SwitchProperties.Type.Filled,
            )
            Switch(
                state = SwitchProperties.State.Disabled,
                type = SwitchProperties.Type.Filled,
            )
            Switch(
                state = SwitchProperties.State.Skeleton,
                type = SwitchProperties.Type.Empty,
            )
        }
    }
}
