/*
 * Draws a labelled horizontal progress bar, or a shimmering placeholder with the same layout while
 * content is loading. ProgressBar picks one of two private layouts from the type and passes the
 * shared tokens and colours down to it. Each layout is a fixed-height column with an end-aligned
 * label slot above a thin line, and each slot appears only when its argument is non-null.
 */
package one.premier.ui_tv.molecules.progressbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.text.Text

@Composable
fun ProgressBar(modifier: Modifier = Modifier,
                label: State<String?>? = null,
                progress: (() -> Float)? = null,
                type: ProgressBarProperties.State? = ProgressBarProperties.State.Default) {

    val tokens = ProgressBarTokens
    val colors = ProgressBarColors

    // Only Skeleton selects the placeholder; Default and a null type both show the real bar.
    if (type == ProgressBarProperties.State.Skeleton) {
        ProgressBarSkeleton(modifier, label, progress, tokens, colors)
    } else {
        ProgressBarImpl(modifier, label, progress, tokens, colors)
    }
}

@Composable
private fun ProgressBarImpl(modifier: Modifier,
                            label: State<String?>?,
                            progress: (() -> Float)?,
                            tokens: ProgressBarTokens,
                            colors: ProgressBarColors) {
    // Both layouts use the same height and spacing, so swapping between the skeleton and the real
    // bar keeps its footprint.
    Column(modifier = modifier
        .fillMaxWidth()
        .height(tokens.CONTAINER_HEIGHT),
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start) {
        // The label shows only when both the State and its current value are non-null.
        label?.value?.let { text ->
            Text(text = text,
                color = colors.textColor(),
                style = tokens.textStyle(),
                modifier = Modifier.align(Alignment.End)
            )
        }

        progress?.let { progress -> ProgressLine(progress, tokens, colors) }
    }
}

@Composable
private fun ProgressBarSkeleton(modifier: Modifier,
                                label: State<String?>?,
                                progress: (() -> Float)?,
                                tokens: ProgressBarTokens,
                                colors: ProgressBarColors) {
    Column(modifier = modifier
        .fillMaxWidth()
        .height(tokens.CONTAINER_HEIGHT),
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start) {

        // The placeholder depends only on whether a label State was given, not on its value, so a
        // State holding null still gets a text-sized block.
        label?.let {
            val delegate = rememberShimmerEffect(color = colors.shimmerColor())

            Spacer(modifier = Modifier
                .size(size = tokens.TEXT_SKELETON_SIZE)
                .clip(shape = RoundedCornerShape(size = Rounding.XS2))
                .align(Alignment.End)
                .shimmerEffect(shimmerEffect = delegate)
            )
        }

        progress?.let {
            val delegate = rememberShimmerEffect(colors.shimmerColor())

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(tokens.PROGRESS_LINE_HEIGHT)
                .clip(shape = RoundedCornerShape(size = Rounding.XS2))
                .shimmerEffect(shimmerEffect = delegate)
            )
        }
    }
}

@Composable
private fun ProgressLine(progress: () -> Float, tokens: ProgressBarTokens, colors: ProgressBarColors) {
    val emptyColor = colors.lineEmptyColor()
    val filledColor = colors.lineFilledColor()

    // The lambda is called during composition, so a new value is picked up on recomposition;
    // clamping keeps the fill inside the track, e.g. 1.4 becomes 1 and -0.2 becomes 0.
    val targetValue by rememberUpdatedState(progress().coerceIn(minimumValue = 0f, maximumValue = 1f))
    // Moves linearly to each new target over 300 ms.
    val animatedValue = animateFloatAsState(targetValue = targetValue,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        visibilityThreshold = 0.0001f,
        label = "ProgressBarAnimation")

    val lineModifier = Modifier.height(tokens.PROGRESS_LINE_HEIGHT)
        .clip(RoundedCornerShape(Rounding.XS2))
        .fillMaxWidth()

    // The animated state is read inside the draw phase only
    val progressBarDrawer = remember<DrawScope.() -> Unit>(animatedValue, tokens, emptyColor, filledColor) {
        {
            // toPx uses the draw scope's density; the fill is drawn after the track so it covers
            // it, e.g. width 200 px at 0.25 gives a 50 px fill from the left edge.
            val lineHeight = tokens.PROGRESS_LINE_HEIGHT.toPx()
            drawRect(color = emptyColor, size = Size(size.width, lineHeight))
            drawRect(color = filledColor, size = Size(size.width * animatedValue.value, lineHeight))
        }
    }

    // The drawing lambda is keyed on the animation State object, not its value, so each frame
    // re-runs only this draw block instead of recomposing ProgressLine.
    Canvas(modifier = lineModifier, onDraw = progressBarDrawer)
}
