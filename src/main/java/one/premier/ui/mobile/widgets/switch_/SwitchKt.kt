/*
 * Draws a Compose toggle switch whose look comes from a state (active, disabled, loading or
 * skeleton) and a type (empty or filled). Switch sends the skeleton state to a shimmering
 * placeholder and every other state to SwitchImpl. SwitchImpl works out two pixel positions for
 * the thumb and animates between them whenever the checked flag changes. It then layers the
 * rounded background, the thumb circle and, while loading, a spinner. The switch keeps no checked
 * state of its own: a tap only reports the opposite type through onChange, and the thumb moves
 * only once the caller passes that type back in, as SwitchPreview does.
 */
package one.premier.ui.mobile.widgets.switch_

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import one.premier.ui.core.widgets.conditional
import one.premier.ui.core.widgets.shimmerEffect
import one.premier.ui.core.widgets.indicator.CircularProgressIndicator
import one.premier.ui.mobile.theme.PremierTheme

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    state: SwitchProperties.State = SwitchProperties.State.Active,
    type: SwitchProperties.Type = SwitchProperties.Type.Empty,
    onChange: (SwitchProperties.Type) -> Unit = {}
) {
    // The skeleton is wrapped in a Box so the caller's modifier still applies, because Skeleton
    // itself only sets a fixed size.
    if(state == SwitchProperties.State.Skeleton) {
        Box(modifier = modifier) {
            Skeleton(state, type)
        }
    }
    else {
        SwitchImpl(state, type, modifier, onChange)
    }
}

@Composable
private fun Skeleton(
    state: SwitchProperties.State,
    type: SwitchProperties.Type,
) {
    val backgroundColor = SwitchColors.backgroundColor(state, type)

    // RoundedCornerShape(100) takes a percentage, and corner sizes are capped at half the shortest
    // side, so the placeholder becomes a full pill.
    Box(
        modifier = Modifier
            .size(SwitchTokens.SWITCH_WIDTH, SwitchTokens.SWITCH_HEIGHT)
            .clip(RoundedCornerShape(100))
            .shimmerEffect(backgroundColor.value)
    )
}

@Composable
private fun DrawBackground(
    state: SwitchProperties.State,
    type: SwitchProperties.Type,
) {
    val backgroundColor = SwitchColors.backgroundColor(state, type)

    // A corner radius of half the height makes both short ends fully round for any height.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .size(SwitchTokens.SWITCH_WIDTH, SwitchTokens.SWITCH_HEIGHT),
        onDraw = {
            drawRoundRect(
                color = backgroundColor.value,
                cornerRadius = CornerRadius(size.height / 2f)
            )
        }
    )
}

@Composable
private fun DrawTrack(
    gapWidth: State<Float>,
    radius: Float,
    loading: Boolean,
) {
    val trackColor = PremierTheme.colorScheme.iconContrast

    // The thumb's horizontal center is the animated pixel value and its vertical center is the
    // canvas middle; the radius arrives in dp and is converted to pixels here.
    Canvas(
        modifier = Modifier
            .size(SwitchTokens.SWITCH_TRACK_SIZE),
        onDraw = {
            drawCircle(
                color = trackColor,
                radius = radius.dp.toPx(),
                center = Offset(gapWidth.value, center.y)
            )
        }
    )

    if (loading) {
        // Subtracting half the spinner size from the thumb center keeps the spinner centered on
        // the thumb as it moves, and reading gapWidth.value here recomposes the spinner on every
        // animation frame.
        CircularProgressIndicator(
            modifier = Modifier
                .size(SwitchTokens.SWITCH_LOADING_SIZE)
                .offset(
                    x = with(LocalDensity.current) { gapWidth.value.toDp() - (SwitchTokens.SWITCH_LOADING_SIZE / 2f) },
                    y = SwitchTokens.SWITCH_TRACK_OFFSET_Y
                ),
            strokeWidth = SwitchTokens.SWITCH_PROGRESS_WIDTH,
        )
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
    val radius = SwitchTokens.SWITCH_TRACK_RADIUS
    // Only Active accepts toggles; Disabled, Loading and Skeleton never call onChange.
    val enabled = state == SwitchProperties.State.Active
    val checked = type == SwitchProperties.Type.Filled

    // Horizontal track positions in pixels for the unchecked and checked states
    val leftGap = density.run { (SwitchTokens.SWITCH_TRACK_GAP + radius).toPx() }
    // Both values are thumb centers. For example, with a width of 52dp, a gap of 2dp and a radius
    // of 12dp, the left center is 14dp and the right center is 52 − 12 − 2 = 38dp, each converted
    // to pixels.
    val rightGap = density.run { (SwitchTokens.SWITCH_WIDTH - radius - SwitchTokens.SWITCH_TRACK_GAP).toPx() }
    val gapFor: (Boolean) -> Float = { show -> if (show) rightGap else leftGap }
    val targetGap = gapFor(checked)
    // Without a key, remember keeps the first target as the starting value, so the first frame
    // shows the thumb already in place and later moves come only from the effect below.
    val switchWidth = remember {
        Animatable(targetGap)
    }

    // Keyed on checked, so a change cancels any running animation and restarts it from the current
    // position toward the new side.
    LaunchedEffect(checked) {
        switchWidth.animateTo(targetGap)
    }

    Box(
        modifier = modifier
            .size(SwitchTokens.SWITCH_WIDTH, SwitchTokens.SWITCH_HEIGHT)
            .conditional(enabled) {
                // A null indication means there is no ripple, and the callback receives the type
                // opposite to the one currently shown.
                clickable(
                    indication = null,
                    interactionSource = null,
                    onClick = {
                        onChange(switchType(!checked))
                    }
                )
            }
            .conditional(!enabled && state != SwitchProperties.State.Loading) {
                // A disabled switch gets a no-op clickable, so its taps are consumed; in the
                // loading state neither clickable is applied.
                clickable(
                    indication = null,
                    interactionSource = null,
                    onClick = {}
                )
            },
    ) {
        // Box draws its children in order, so the background sits under the thumb.
        DrawBackground(state, type)
        DrawTrack(switchWidth.asState(), radius.value, state == SwitchProperties.State.Loading)
    }
}

@Composable
private fun SwitchPreview(
    modifier: Modifier
) {
    // Both active switches below read this one flag with opposite types, so tapping either one
    // flips both.
    var checked by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Switch(
                state = SwitchProperties.State.Active,
                type = switchType(checked),
                onChange = { _ ->
                    checked = !checked
                }
            )
            Switch(
                state = SwitchProperties.State.Active,
                type = switchType(!checked),
                onChange = { _ ->
                    checked = !checked
                }
            )
            // Non-active switches have no tap handling, so they are left with the default empty
            // onChange.
            Switch(
                state = SwitchProperties.State.Disabled,
                type = SwitchProperties.Type.Empty
            )
            Switch(
                state = SwitchProperties.State.Loading,
                type = SwitchProperties.Type.Filled
            )
            Switch(
                state = SwitchProperties.State.Disabled,
                type = SwitchProperties.Type.Filled
            )
            Switch(
                state = SwitchProperties.State.Skeleton,
                type = SwitchProperties.Type.Empty
            )
        }
    }
}
