/*
 * Draws a pill-shaped switch in Jetpack Compose. Toggle either shows a static skeleton placeholder
 * or hands off to ToggleImpl, which sizes the box from ToggleTokens, picks colors from
 * ToggleColors and draws a background with a track on top. The track's horizontal position is a px
 * value held in an Animatable that ToggleImpl owns and passes down as State, so DrawTrack reads it
 * both while composing and while drawing. The checked flag is not stored here: the caller holds it
 * and receives the flipped value through onCheckedChange.
 */
package one.premier.ui.v3_1.mobile.molecule.toggle

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.mobile.theme.PremierTheme
import androidx.compose.ui.geometry.CornerRadius as GeometryCornerRadius

@Composable
fun Toggle(
    modifier: Modifier = Modifier,
    state: ToggleProperties.State = ToggleProperties.State.Default,
    isChecked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = { },
) {
    // Skeleton ignores isChecked and onCheckedChange; only the modifier reaches the wrapping Box.
    if (state == ToggleProperties.State.Skeleton) {
        Box(modifier = modifier) { Skeleton() }
    } else {
        ToggleImpl(
            modifier = modifier,
            state = state,
            isChecked = isChecked,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
private fun Skeleton() {
    Box(
        contentAlignment = Alignment.CenterStart,
    ) {
        Spacer(
            Modifier
                .size(
                    width = ToggleTokens.WIDTH,
                    height = ToggleTokens.HEIGHT,
                )
                .background(
                    color = PremierTheme.colorScheme.bgSecondary,
                    shape = RoundedCornerShape(CornerRadius.full),
                ),
        )
        // The Box stacks this on top of the pill. CenterStart plus the TRACK_PADDING offset places
        // a fully rounded block of TRACK_SIZE near the left end.
        Spacer(
            modifier = Modifier
                .size(ToggleTokens.TRACK_SIZE)
                .offset(x = ToggleTokens.TRACK_PADDING)
                .background(
                    color = PremierTheme.colorScheme.bgTertiary,
                    shape = RoundedCornerShape(CornerRadius.full),
                ),
        )
    }
}

@Composable
private fun ToggleImpl(
    state: ToggleProperties.State,
    isChecked: Boolean,
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    val density = LocalDensity.current

    // Only Default gets a click handler; Disabled keeps its visuals but cannot be toggled.
    val isClickable = state == ToggleProperties.State.Default

    // Both values are track centers in px. The unchecked center sits TRACK_RADIUS + TRACK_GAP from
    // the left edge, and the checked center sits the same distance from the right edge.
    val maxOffset = with(density) { (ToggleTokens.WIDTH - ToggleTokens.TRACK_RADIUS - ToggleTokens.TRACK_GAP).toPx() }
    val initialOffset = with(density) { (ToggleTokens.TRACK_RADIUS + ToggleTokens.TRACK_GAP).toPx() }

    val getTargetValue: (Boolean) -> Float = remember(initialOffset, maxOffset) {
        { if (it) maxOffset else initialOffset }
    }

    val value = getTargetValue(isChecked)
    // Created once with the first target; later positions come only from the effect below.
    val valueAnim = remember { Animatable(value) }

    LaunchedEffect(isChecked) {
        // snapTo sets the value and the target at once, so a flip jumps to the new end instead of
        // animating. The check skips the call when the target already matches, as on first
        // composition.
        val snapToEnd = value != valueAnim.targetValue
        if (snapToEnd) valueAnim.snapTo(value)
    }

    Box(
        modifier = modifier.size(
            width = ToggleTokens.WIDTH,
            height = ToggleTokens.HEIGHT,
        ).conditional(isClickable) {
            // Sends the inverse of the current flag. The caller must pass it back as isChecked for
            // the track to move.
            clickable { onCheckedChange?.invoke(!isChecked) }
        },
        contentAlignment = Alignment.CenterStart,
    ) {
        DrawBackground(
            color = ToggleColors.backgroundColor(isChecked, state),
        )
        // Receives the Animatable as State, so reads of its value follow each snap.
        DrawTrack(
            state = state,
            offset = valueAnim.asState(),
            isChecked = state == ToggleProperties.State.Default,
        )
    }
}

@Composable
private fun DrawBackground(
    color: State<Color>,
) {
    Canvas(
        Modifier
            .fillMaxSize()
            .size(width = ToggleTokens.WIDTH, height = ToggleTokens.HEIGHT),
    ) {
        // Half the height as the corner radius gives fully round ends; for example, a height of
        // 24px yields 12px corners.
        drawRoundRect(
            color = color.value,
            size = size,
            cornerRadius = GeometryCornerRadius(size.height / 2.0f, size.height / 2.0f),
        )
    }
}

@Composable
private fun DrawTrack(
    state: ToggleProperties.State,
    offset: State<Float>,
    isChecked: Boolean,
) {
    val color = ToggleColors.trackColor(state)
    // Disabled draws with its own corner radius token; every other state uses TRACK_RADIUS.
    val trackRadius = if (state == ToggleProperties.State.Disabled) {
        ToggleTokens.TRACK_RADIUS_DISABLED
    } else {
        ToggleTokens.TRACK_RADIUS
    }
    // The animated value is the track center in px; the layout offset is its left edge in dp
    val trackOffset = with(LocalDensity.current) { offset.value.toDp() } - ToggleTokens.TRACK_SIZE / 2f
    // For instance, at density 2 a center of 40px becomes 20.dp, and a TRACK_SIZE of 16.dp puts
    // the left edge at 12.dp.
    Canvas(
        modifier = Modifier
            .size(size = ToggleTokens.TRACK_SIZE)
            .conditional(isChecked) { offset(x = trackOffset) },
    ) {
        // In Default the Canvas itself is moved by trackOffset, so drawing starts at 0. In other
        // states the Canvas stays at the start and the rect is shifted in px by the center minus
        // half the width: a 40px center with a 32px width draws from 8px.
        val drawOffset = if (state == ToggleProperties.State.Default) 0f else offset.value - size.width / 2f
        drawRoundRect(
            color = color,
            topLeft = Offset(drawOffset, 0f),
            size = size,
            cornerRadius = GeometryCornerRadius(trackRadius.toPx(), trackRadius.toPx()),
        )
    }
}

@Composable
private fun TogglePreview(
    modifier: Modifier,
) {
    // One shared flag drives the first two toggles. The second one shows and sends the inverse, so
    // tapping either one flips both.
    var isChecked by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .width(width = 120.dp)
            .padding(Spacing.x4),
        verticalArrangement = Arrangement.spacedBy(Spacing.x2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Toggle(
            state = ToggleProperties.State.Default,
            isChecked = isChecked,
            onCheckedChange = { isChecked = it },
        )
        Toggle(
            state = ToggleProperties.State.Default,
            isChecked = !isChecked,
            onCheckedChange = { isChecked = !it },
        )
        // Disabled toggles get the default callback, but it is never attached because they are not
        // clickable.
        Toggle(
            state = ToggleProperties.State.Disabled,
            isChecked = false,
        )
        Toggle(
            state = ToggleProperties.State.Disabled,
            isChecked = true,
        )
        Toggle(
            state = ToggleProperties.State.Skeleton,
            isChecked = false,
        )
    }
}
