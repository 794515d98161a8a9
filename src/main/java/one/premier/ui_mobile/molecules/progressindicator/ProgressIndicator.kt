/*
 * Renders a circular download-style progress indicator in Compose. ProgressIndicator either shows
 * a shimmering circular Skeleton or passes to ProgressIndicatorImpl, which stacks a Canvas drawn
 * by ProgressAndRadioDrawer under a centered, tinted icon. Sizes, icons and the null-type message
 * come from ProgressIndicatorTokens, and per-state colors come from ProgressIndicatorColors.
 * drawProgressArc draws one stroked arc inset inside a square DrawScope.
 */
package one.premier.ui_mobile.molecules.progressindicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder

@Suppress("MagicNumber")
@Composable
fun ProgressIndicator(
    size: ProgressIndicatorProperties.Size,
    type: ProgressIndicatorProperties.Type? = null,
    state: ProgressIndicatorProperties.State = ProgressIndicatorProperties.State.Default,
    progress: () -> Float = { ProgressIndicatorTokens.DEFAULT_PROGRESS },
    onClick: (() -> Unit)? = null,
) {
    val colors = ProgressIndicatorColors
    // The Skeleton state skips everything else, so type may stay null there; any other state with
    // a null type fails in ProgressIndicatorImpl.
    if (state == ProgressIndicatorProperties.State.Skeleton) {
        Skeleton(
            size = size,
            colors = colors,
        )
    } else {
        ProgressIndicatorImpl(
            size = size,
            type = type,
            state = state,
            colors = colors,
            progress = progress,
            onClick = onClick,
        )
    }
}

@Composable
internal fun ProgressIndicatorImpl(
    size: ProgressIndicatorProperties.Size,
    type: ProgressIndicatorProperties.Type?,
    state: ProgressIndicatorProperties.State,
    colors: ProgressIndicatorColors,
    progress: () -> Float,
    onClick: (() -> Unit)?,
) {
    // Throws IllegalStateException with the token message when type is null, because the icon and
    // drawer below need a type.
    checkNotNull(type) { ProgressIndicatorTokens.TYPE_NULL_ERROR }
    // The wrapper is recreated only when the progress lambda instance changes, which keeps the
    // drawer's remember key stable. Because a function is passed instead of a Float, the value is
    // read only where the drawer calls it.
    val progressProvider = remember(progress) { { progress() } }
    val colorTrackBackground = colors.backgroundTrackColor(state)
    val colorTrack = colors.trackColor(state)

    Box(
        modifier = Modifier
            .size(ProgressIndicatorTokens.roundSize(size))
            .then(
                if (onClick != null) {
                    // With no interaction source or indication, taps show no ripple. Clicks are
                    // accepted only in the Default state and never for InQueue, though the
                    // modifier stays attached.
                    Modifier.clickable(
                        interactionSource = null,
                        indication = null,
                        enabled = state == ProgressIndicatorProperties.State.Default &&
                            type != ProgressIndicatorProperties.Type.InQueue,
                        onClick = onClick,
                    )
                } else Modifier,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Rebuilt only when type, either track color or the progress wrapper changes, so
        // recompositions with equal inputs reuse the same draw lambda.
        val drawer = remember(type, colorTrackBackground, progressProvider, colorTrack) {
            ProgressAndRadioDrawer(
                type = type,
                colorTrackBackground = colorTrackBackground,
                progress = progressProvider,
                colorTrack = colorTrack,
            )
        }
        Canvas(
            modifier = Modifier.size(ProgressIndicatorTokens.roundSize(size)),
            onDraw = drawer,
        )

        IconPlaceholder(
            size = ProgressIndicatorTokens.iconSize(size),
            icon = ProgressIndicatorTokens.icon(type),
            colorFilter = ColorFilter.tint(colors.iconColor(state)),
        )
    }
}

@Composable
internal fun Skeleton(
    size: ProgressIndicatorProperties.Size,
    colors: ProgressIndicatorColors,
) {
    // requiredSize holds the token size even under tighter parent constraints, and full rounding
    // clips the shimmer to a circle.
    Box(
        modifier = Modifier
            .requiredSize(size = ProgressIndicatorTokens.roundSize(size))
            .clip(RoundedCornerShape(Rounding.full))
            .shimmerEffect(
                rememberShimmerEffect(colors.skeletonEffect()),
            ),
    ) {}
}

internal fun drawProgressArc(
    scope: DrawScope,
    startAngle: Float,
    sweepAngle: Float,
    color: Color,
    stroke: Stroke,
) {
    // The half-stroke inset keeps the stroke inside bounds. For example, a 96 px scope with a 6 px
    // stroke gives strokeHalf 3 and a 90 px arc box at (3, 3), so the stroke spans 0 to 96 px.
    // Only the width is read, so the scope is assumed square.
    val strokeHalf = stroke.width / 2
    val arcSize = scope.size.width - 2 * strokeHalf

    scope.drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(strokeHalf, strokeHalf),
        size = Size(arcSize, arcSize),
        style = stroke,
    )
}
