/*
 * Renders a toggle switch on a Canvas as a rounded track whose colour animates and a circular knob
 * that slides between two horizontal positions. Switcher chooses by state: Skeleton shows a
 * shimmering placeholder of the same size, and every other state goes to SwitchImpl with
 * SwitcherTokens dimensions and SwitcherColors colours. The knob position lives in an Animatable
 * that a LaunchedEffect keyed on the selection drives. Both animated values are read only inside
 * the draw lambda. SwitcherRow shows an off and an on switch side by side in one state.
 */
package one.premier.ui_tv.atoms.switcher

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
fun Switcher(
    selected: Boolean,
    state: SwitcherProperties.State = SwitcherProperties.State.Default
) {
    when (state) {
        // The placeholder ignores selected, so on and off skeletons look identical.
        SwitcherProperties.State.Skeleton -> Skeleton(SwitcherTokens, SwitcherColors)
        else -> SwitchImpl(state, selected, SwitcherTokens, SwitcherColors)
    }
}

@Composable
fun SwitcherRow(
    state: SwitcherProperties.State
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Switcher(false, state)
        Spacer(modifier = Modifier.width(28.dp))
        Switcher(true, state)
    }
}

@Composable
internal fun Skeleton(tokens: SwitcherTokens, colors: SwitcherColors) {
    Box(
        modifier = Modifier
            .size(tokens.WIDTH, tokens.HEIGHT)
            .clip(RoundedCornerShape(tokens.RADIUS))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor()))
    )
}

@Composable
internal fun SwitchImpl(
    state: SwitcherProperties.State,
    selected: Boolean,
    tokens: SwitcherTokens,
    colors: SwitcherColors
) {
    val density = LocalDensity.current
    val width = tokens.WIDTH
    val height = tokens.HEIGHT
    val knobbRadius = tokens.KNOBB_RADIUS
    // The knob centre sits one gap plus one radius from either edge, for example a 40dp track with
    // a 4dp gap and a 10dp radius at density 1 gives a range of 14px to 26px.
    val minX = with(density) { (tokens.KNOBB_GAP + knobbRadius).toPx() }
    val maxX = with(density) { (width - knobbRadius - tokens.KNOBB_GAP).toPx() }

    // Maps the selection to the horizontal centre of the knob
    val function = remember(maxX, minX) { { checked: Boolean -> if (checked) maxX else minX } }
    val currentX = function(selected)
    // The Animatable is created once with the starting position, so the first frame shows the knob
    // in place without sliding.
    val knobPosition = remember { Animatable(currentX) }

    val backgroundColor = colors.backgroundColor(state, selected)
    val knobbColor = colors.knobbColor(state)

    // A new selection restarts this effect, which cancels any running slide, and animateTo
    // continues from the knob's current position.
    LaunchedEffect(selected) {
        knobPosition.animateTo(currentX)
    }

    Canvas(
        modifier = Modifier.size(width, height),
        onDraw = remember<DrawScope.() -> Unit>(tokens, state, backgroundColor, knobPosition, knobbRadius, knobbColor, density) {
            {
                drawRoundRect(
                    color = backgroundColor.value,
                    cornerRadius = CornerRadius(with(density) { tokens.RADIUS.toPx() })
                )
                drawCircle(
                    color = knobbColor,
                    radius = with(density) { knobbRadius.toPx() },
                    center = Offset(knobPosition.value, size.height / 2)
                )
            }
        }
    )
}
