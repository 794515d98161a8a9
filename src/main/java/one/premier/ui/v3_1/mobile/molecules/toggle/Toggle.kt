/*
 * Draws a pill-shaped switch in Compose: a rounded background filled with a state-dependent color
 * and a round thumb whose horizontal position animates between two pixel stops. Toggle shows a
 * shimmer placeholder for the Skeleton state and sends every other state to ToggleImpl. ToggleImpl
 * derives the stops from ToggleTokens and the current density, owns the Animatable position, and
 * hands it to DrawTrack as State so the thumb follows it. Only the Default state makes the box
 * toggleable and translates the thumb canvas; other non-skeleton states draw the thumb at the
 * animated position inside a canvas that stays put.
 */
package one.premier.ui.v3_1.mobile.molecules.toggle

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.mobile.theme.PremierTheme

import androidx.compose.ui.geometry.CornerRadius as GeometryCornerRadius

/**
 * A customizable toggle (switch) component.
 *
 * @param modifier The modifier to be applied to the toggle.
 * @param state The state of the toggle.
 * @param selected Whether the toggle is selected or not. The color of the toggle changes based on the [state].
 * @param onChange The click callback function. The toggle is interactive only in the [ToggleProperties.State.Default] state.
 */
@Composable
fun Toggle(
    modifier: Modifier = Modifier,
    state: ToggleProperties.State = ToggleProperties.State.Default,
    selected: Boolean = false,
    onChange: ((Boolean) -> Unit)? = {},
) {
    // Skeleton draws a fixed-size shimmer placeholder. selected and onChange are not passed to it.
    when (state) {
        ToggleProperties.State.Skeleton -> {
            Box(modifier = modifier) { Skeleton() }
        }

        else -> {
            ToggleImpl(state = state, selected = selected, modifier = modifier, onChange = onChange)
        }
    }
}

@Composable
private fun ToggleImpl(
    state: ToggleProperties.State,
    selected: Boolean,
    modifier: Modifier,
    onChange: ((Boolean) -> Unit)?
) {
    val density = LocalDensity.current
    val trackRadius = ToggleTokens.TRACK_RADIUS
    // offsetEnabled gates click handling, and through highlight below it gates the thumb canvas
    // translation; both apply only in Default.
    val offsetEnabled = state == ToggleProperties.State.Default
    // Leftmost thumb centre in px, leaving TRACK_GAP between the thumb edge and the start. For
    // example, with a 4.dp gap and a 10.dp radius at density 2, this is (4 + 10) * 2 = 28px.
    val from = with(density) { (ToggleTokens.TRACK_GAP + trackRadius).toPx() }
    // Rightmost thumb centre, mirroring the start stop so the thumb keeps the same gap from the
    // end edge.
    val to = with(density) { (ToggleTokens.WIDTH - trackRadius - ToggleTokens.TRACK_GAP).toPx() }

    // Maps selected to the end stop and unselected to the start stop.
    val calculateXOffset = remember(from, to) { { v: Boolean -> if (v) to else from } }
    val initialXOffset = calculateXOffset(selected)
    // remember has no keys, so the Animatable keeps its first-composition value, and later
    // selections move it only through the effect below.
    val offsetX = remember {
        Animatable(initialXOffset)
    }

    // Restarts on each change of selected and animates toward the stop for the new value; a change
    // that arrives mid-animation cancels the running one and continues from the current position.
    LaunchedEffect(selected) {
        offsetX.animateTo(initialXOffset)
    }

    Box(
        modifier = modifier
            .size(ToggleTokens.WIDTH, ToggleTokens.HEIGHT)
            .conditional(offsetEnabled) {
                // toggleable reports Role.Switch and calls back with the negated selected value
                // but keeps no state, so the thumb moves only when the caller passes the new
                // selected back; with a null onChange the box stays clickable but nothing changes.
                it.toggleable(
                    value = selected,
                    enabled = true,
                    role = Role.Switch,
                    interactionSource = null,
                    indication = null,
                    onValueChange = { checked -> onChange?.invoke(checked) }
                )
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // A State<Color> that is read later inside the draw lambda.
        val backgroundColor =
            ToggleColors.backgroundColor(selected, state)
        DrawBackground(
            background = backgroundColor,
        )
        val highlight = state == ToggleProperties.State.Default
        // Drawn after the background so the thumb paints on top of it.
        DrawTrack(
            state = state,
            offsetX = offsetX.asState(),
            highlighted = highlight
        )
    }
}

@Composable
private fun DrawBackground(
    background: State<Color>,
) {
    // The lambda reads background.value at draw time, so a new color value redraws the canvas
    // without rebuilding the lambda; the lambda is rebuilt only when a different State object
    // arrives.
    val onDraw: DrawScope.() -> Unit = remember(
        background,
    ) {
        {
            // A corner radius of half the height turns both ends into semicircles, giving the pill
            // outline.
            drawRoundRect(
                color = background.value,
                topLeft = Offset(0f, 0f),
                size = Size(size.width, size.height),
                cornerRadius = GeometryCornerRadius(size.height / 2f)
            )
        }
    }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .size(ToggleTokens.WIDTH, ToggleTokens.HEIGHT),
        onDraw = onDraw
    )
}

@Composable
private fun DrawTrack(
    state: ToggleProperties.State,
    offsetX: State<Float>,
    highlighted: Boolean
) {
    val trackColor = ToggleColors.trackColor(
        state
    )
    val trackRadius = if (state == ToggleProperties.State.Disabled) {
        ToggleTokens.TRACK_RADIUS_DISABLED
    } else {
        ToggleTokens.TRACK_RADIUS
    }
    // In Default the canvas itself is translated to the thumb position, so the circle is drawn at
    // the canvas centre; in other states the canvas stays at the start, and the circle centre is
    // offsetX in the canvas's own coordinates, which can fall outside its bounds.
    val onDraw: DrawScope.() -> Unit = remember(trackColor, trackRadius, offsetX, state) {
        {
            drawCircle(
                color = trackColor,
                center = Offset(if (state == ToggleProperties.State.Default) size.center.x else offsetX.value, size.center.y),
                radius = trackRadius.toPx()
            )
            // Disabled adds a white dot whose diameter is 60% of TRACK_SIZE, centred half that
            // diameter to the left of offsetX.
            if (state == ToggleProperties.State.Disabled) {
                val iconSize = ToggleTokens.TRACK_SIZE * 0.6f
                drawCircle(
                    color = Color.White,
                    center = Offset(offsetX.value - iconSize.toPx() / 2f, size.center.y),
                    radius = iconSize.toPx() / 2f
                )
            }
        }
    }
    val halfSize = ToggleTokens.TRACK_SIZE / 2f
    // Reading offsetX.value during composition recomposes DrawTrack on every animation frame, so
    // the translation keeps up with the thumb.
    val offsetXDp = with(LocalDensity.current) { offsetX.value.toDp() }
    // Shifts the canvas so its centre lands on offsetX. For example, if TRACK_SIZE were 20.dp and
    // offsetX were 60px at density 2, the offset is 30.dp - 10.dp = 20.dp, which puts the canvas
    // centre 30.dp from the start.
    val translation = offsetXDp - halfSize
    val canvasModifier: Modifier.() -> Modifier = remember(translation) {
        {
            offset(x = translation)
        }
    }
    Canvas(
        modifier = Modifier
            .size(ToggleTokens.TRACK_SIZE)
            .conditional(highlighted, canvasModifier),
        onDraw = onDraw
    )
}

@Composable
private fun Skeleton() {
    // Uses the same outer size as the real toggle, so switching to the skeleton leaves the layout
    // unchanged.
    Spacer(
        Modifier
            .size(ToggleTokens.WIDTH, ToggleTokens.HEIGHT)
            .clip(RoundedCornerShape(CornerRadius.full))
            .shimmerEffect(PremierTheme.colorScheme.bgSecondary)
    )
}

@Composable
internal fun TogglePreview(
    modifier: Modifier = Modifier
) {
    var isSelected by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .width(120.dp)
            .padding(Spacing.x4),
        verticalArrangement = Arrangement.spacedBy(Spacing.x2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Normal states
        Toggle(
            modifier = Modifier,
            state = ToggleProperties.State.Default,
            selected = isSelected,
            onChange = { isSelected = it }
        )
        // Bound to the negation of the shared flag, so tapping either Default toggle flips both,
        // and the two always show opposite positions.
        Toggle(
            modifier = Modifier,
            state = ToggleProperties.State.Default,
            selected = !isSelected,
            onChange = { isSelected = !it }
        )

        // Disabled states
        Toggle(
            modifier = Modifier,
            state = ToggleProperties.State.Disabled,
            selected = false,
        )
        Toggle(
            modifier = Modifier,
            state = ToggleProperties.State.Disabled,
            selected = true,
        )

        // Loading state
        Toggle(
            modifier = Modifier,
            state = ToggleProperties.State.Skeleton,
            selected = false,
        )
    }
}
