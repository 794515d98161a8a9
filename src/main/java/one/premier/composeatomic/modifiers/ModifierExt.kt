/*
 * Holds Modifier extensions used across the UI: padded card boxes, conditional chaining helpers, a
 * screen-height constraint, focus helpers that return false instead of failing, a shimmer overlay
 * and a colour tint. The conditional helpers differ in what their lambda gets. conditional,
 * conditionalComposable and conditionalNotNull hand it an empty Modifier and append the result
 * with then. conditionalElse hands it the current chain and returns the lambda's result as it is.
 * The drawing modifiers call drawContent first, so their overlay sits on top of the content.
 */
package one.premier.composeatomic.modifiers

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import kotlin.math.ceil

import one.premier.base.focus.safeRequestFocus
import one.premier.composeatomic.theme.PremierTheme

/**
 * Clip comes first so the background is cut to the shape, and padding comes last so it insets the
 * content inside the coloured area; with the defaults the content sits 12.dp inside the card.
 */
@Composable
fun Modifier.box(
    color: Color = PremierTheme.colors.colorBgSecondary,
    shape: Shape = PremierTheme.shapes.cardBoxShape,
    values: PaddingValues = PaddingValues(12.dp),
): Modifier = this
    .clip(shape)
    .background(color = color)
    .padding(values)

@Suppress("NOTHING_TO_INLINE")
@Stable
inline fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier = if (condition) {
    // The lambda starts from an empty Modifier, so whatever it builds is appended after the
    // existing chain rather than replacing it.
    then(modifier(Modifier))
} else {
    this
}

@Stable
@Composable
fun Modifier.conditionalComposable(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier = if (condition) {
    then(modifier(Modifier))
} else {
    this
}

/**
 * Unlike conditional, the lambdas receive this chain and their result is returned directly, so a
 * lambda that ignores its receiver drops every earlier modifier; the default onFalse returns the
 * chain unchanged.
 */
inline fun Modifier.conditionalElse(
    condition: Boolean,
    onTrue: Modifier.() -> Modifier,
    onFalse: Modifier.() -> Modifier = { this }
): Modifier = if (condition) {
    onTrue(this)
} else {
    onFalse(this)
}

/**
 * The lambda runs only when the value is non-null; it gets the value as T and an empty Modifier to
 * build on.
 */
@Stable
inline fun <T> Modifier.conditionalNotNull(
    value: T?,
    modifier: Modifier.(T) -> Modifier
): Modifier = if (value != null) {
    then(modifier(Modifier, value))
} else {
    this
}

@Composable
fun Modifier.defaultContentHorizontalPadding(): Modifier = padding(
    horizontal = dimensionResource(R.dimen.offset_content_details),
)

/**
 * Takes the screen height from the current configuration and, being a required size, overrides the
 * parent's height constraints, so the element can extend past its parent.
 */
@Composable
fun Modifier.requiredFillMaxHeight(): Modifier {
    return requiredHeight(LocalConfiguration.current.screenHeightDp.dp)
}

/**
 * Delegates to the base:focus version, passing a fixed label and true as its extra arguments.
 */
@Deprecated("Использовать [one.premier.base.focus.safeRequestFocus] из base:focus")
fun FocusRequester.safeRequestFocus(
    focusDirection: FocusDirection = FocusDirection.Enter,
): Boolean = safeRequestFocus("устаревшим методом", focusDirection, true)

/**
 * Returns what restoreFocusedChild reports, or false when it throws IllegalStateException; any
 * other exception still propagates.
 */
fun FocusRequester.safeRestoreFocus(): Boolean {
    return try {
        restoreFocusedChild()
    } catch (_: IllegalStateException) {
        false
    }
}

@Deprecated("Использовать [one.premier.ui_lib.widgets.Modifier.shimmerEffect] из design-system")
fun Modifier.shimmerEffect(
    shape: Shape = RectangleShape,
): Modifier = composed {
    // composed gives each use site its own infinite transition; the float runs from 0 to 1 every
    // 2000 ms and restarts at 0 rather than reversing.
    rememberInfiniteTransition(label = "shimmer")
        .animateFloat(
            label = "shimmer",
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000),
                repeatMode = RepeatMode.Restart,
            ),
        )
        .let { offset ->
            // Gradients travel along the perimeter as the animated offset goes from 0 to 1.
            clip(shape).drawWithCache {
                // Perimeter length, which turns the animated fraction into a distance: for a 100
                // by 50 box it is 300, so at value 0.5 the sweep point is 150 px along.
                val areaLength = 2 * (size.width + size.height)
                // Reading the state inside the cache block makes drawWithCache rebuild the cache
                // whenever the animation advances.
                val relativeOffset = offset.value
                val initialOffset = Offset.Zero
                val backgroundGradient = listOf(
                    Color.Transparent,
                    Color.Black.copy(alpha = 0.02f),
                    Color.Black.copy(alpha = 0.04f),
                    Color.Black.copy(alpha = 0.08f),
                    Color.Black.copy(alpha = 0.04f),
                    Color.Black.copy(alpha = 0.02f),
                    Color.Transparent,
                )
                val borderGradient = listOf(
                    Color.Transparent,
                    Color.Black.copy(alpha = 0.02f),
                    Color.Black.copy(alpha = 0.04f),
                    Color.Black.copy(alpha = 0.06f),
                    Color.Black.copy(alpha = 0.04f),
                    Color.Black.copy(alpha = 0.02f),
                    Color.Transparent,
                )
                // Shifts a point back by the current sweep distance on both axes and clamps each
                // coordinate to a tiny positive minimum; in the 100 by 50 example at 0.5,
                // Offset(150, 0) becomes (1e-10, 150).
                fun getGradientOffset(offset: Offset): Offset = Offset(
                    x = (initialOffset.x + (relativeOffset * areaLength - offset.x))
                        .coerceIn(0.0000000001f, Float.POSITIVE_INFINITY),
                    y = (initialOffset.y + (relativeOffset * areaLength - offset.y))
                        .coerceIn(0.0000000001f, Float.POSITIVE_INFINITY),
                )

                val topStart = Offset(
                    x = size.width + size.height,
                    y = 0f,
                ).let(::getGradientOffset)
                val topEnd = Offset(
                    x = 0f,
                    y = topStart.y,
                )
                val endTop = Offset(
                    x = topEnd.x,
                    y = topEnd.y + size.height,
                )
                val endBottom = Offset(
                    x = endTop.x + size.width,
                    y = endTop.y
                )
                val bottomEnd = Offset(
                    x = endBottom.x,
                    y = endBottom.y - size.height
                )
                val bottomStart = Offset(
                    x = 0f,
                    y = bottomEnd.y
                )
                val startBottom = Offset(
                    x = bottomStart.x,
                    y = bottomStart.y - size.height
                )
                val startTop = Offset(
                    y = startBottom.y,
                    x = startBottom.x + size.width
                )
                // Nine corner points give eight segments, and each point passes through
                // getGradientOffset again before drawing.
                val borderOffsets = listOf(
                    topEnd,
                    topStart,
                    startTop,
                    startBottom,
                    bottomStart,
                    bottomEnd,
                    endBottom,
                    endTop,
                    topEnd,
                ).map(::getGradientOffset)
                val outline = shape.createOutline(size, layoutDirection, this)
                onDrawWithContent {
                    drawContent()
                    // The faint background gradient runs from bottomEnd to topStart across the
                    // whole shape outline.
                    drawOutline(
                        outline = outline,
                        brush = Brush.linearGradient(
                            start = bottomEnd,
                            end = topStart,
                            colors = backgroundGradient,
                        ),
                    )
                    // Each segment gets its own gradient and a dash phase of index divided by 8,
                    // so phases run from 0 to 7/8; the stroke is 2.dp rounded up to whole pixels.
                    borderOffsets.zipWithNext().forEachIndexed { index, (current, next) ->
                        drawLine(
                            start = current,
                            end = next,
                            cap = StrokeCap.Round,
                            brush = Brush.linearGradient(
                                start = current,
                                end = next,
                                colors = borderGradient,
                            ),
                            strokeWidth = ceil(2.dp.toPx()),
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(30f, 7f),
                                phase = index / borderOffsets.lastIndex.toFloat(),
                            ),
                        )
                    }
                }
            }
        }
}

/**
 * SrcAtop paints the colour only where the content already drew pixels, so transparent areas stay
 * transparent and the content's outline is kept.
 */
fun Modifier.tint(color: Color): Modifier = drawWithCache {
    onDrawWithContent {
        drawContent()
        drawRect(color = color, blendMode = BlendMode.SrcAtop)
    }
}
