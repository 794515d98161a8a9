/*
 * Draws a horizontal progress bar of two kinds: a viewing line with optional caption, and a memory
 * usage line with caption and optional legend. Either kind can be drawn as a shimmering skeleton
 * placeholder. ProgressBar picks the branch from the type and the state. Each skeleton mirrors the
 * layout of its loaded counterpart, so switching state keeps the same shape. Both lines paint on a
 * Canvas with a remembered draw lambda, and it reads state objects at draw time.
 */
package one.premier.ui_mobile.molecules.progressbar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.indicator.Indicator
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Only State.Skeleton selects a skeleton branch; Default and a null state both fall through to the
 * real bar.
 */
@Composable
fun ProgressBar(
    type: ProgressBarProperties.Type,
    state: ProgressBarProperties.State? = ProgressBarProperties.State.Default,
) {
    when (type) {
        is ProgressBarProperties.Type.Viewing -> {
            if (state == ProgressBarProperties.State.Skeleton) {
                ViewingSkeleton(type)
            } else {
                ViewingProgressBarImpl(type)
            }
        }

        is ProgressBarProperties.Type.Memory -> {
            if (state == ProgressBarProperties.State.Skeleton) {
                MemorySkeleton(type)
            } else {
                MemoryProgressBar(type)
            }
        }
    }
}

@Composable
private fun ViewingProgressBarImpl(
    properties: ProgressBarProperties.Type.Viewing,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start
    ) {
        // Text and progress are each optional, so either one alone, or neither, can appear in the
        // column.
        properties.text?.let { ViewingText(it.value) }
        properties.progress?.let { ViewingLine(progress = it) }
    }
}

@Composable
private fun ColumnScope.ViewingTextSkeleton() {
    // It is aligned End to match ViewingText, so the placeholder sits where the caption will
    // appear.
    ShimmerSkeleton(
        modifier = Modifier
            .size(ProgressBarTokens.TEXT_SKELETON_SIZE)
            .clip(RoundedCornerShape(Rounding.XS2))
            .align(Alignment.End)
    )
}

@Composable
private fun ColumnScope.ViewingText(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.align(Alignment.End),
        color = ProgressBarColors.viewingTextColor(),
        style = ProgressBarTokens.viewingTextStyle()
    )
}

/**
 * The progress is passed as a lambda but invoked during composition, so a new value only shows
 * after this composable recomposes.
 */
@Composable
private fun ViewingLine(
    progress: () -> Float
) {
    val emptyColor = ProgressBarColors.lineEmptyColor()
    val fillColor = ProgressBarColors.lineFilledColor()

    // Out-of-range input is clamped before animating. For example, 1.3 becomes 1 and -0.2 becomes
    // 0, so the fill never overflows or inverts.
    val progressBarState = progress().coerceIn(0f, 1f)
    val offset = rememberUpdatedState(progressBarState)
    // The bar tweens linearly toward each new clamped target. The tiny threshold lets it settle
    // close to the exact value rather than stopping early.
    val animatedOffset = animateFloatAsState(
        targetValue = offset.value,
        animationSpec = tween(
            easing = LinearEasing
        ),
        visibilityThreshold = 0.0001f,
        label = "ProgressBarAnimation"
    )

    // The lambda captures the State object rather than its value, so every animation frame only
    // redraws; the lambda itself is rebuilt only when a key changes.
    val progressTrackDrawer = remember<DrawScope.() -> Unit>(animatedOffset, emptyColor, fillColor) {
        {
            // Empty track first, then the filled part up to the animated progress
            drawRect(color = emptyColor)
            // The fill width is the full canvas width times the animated fraction. On a 300px
            // canvas at 0.4, the fill covers the leftmost 120px.
            drawRect(
                color = fillColor,
                size = size.copy(width = size.width * animatedOffset.value)
            )
        }
    }

    Canvas(
        modifier = Modifier
            .height(ProgressBarTokens.LINE_HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .fillMaxWidth(),
        onDraw = progressTrackDrawer
    )
}

/**
 * A placeholder is emitted only for the parts that are non-null, so the skeleton has the same rows
 * and spacing as ViewingProgressBarImpl.
 */
@Composable
private fun ViewingSkeleton(
    type: ProgressBarProperties.Type.Viewing
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start
    ) {
        if (type.text != null) {
            ViewingTextSkeleton()
        }
        if (type.progress != null) {
            ViewingProgressSkeleton()
        }
    }
}

@Composable
private fun ViewingProgressSkeleton() {
    ShimmerSkeleton(
        modifier = Modifier
            .height(ProgressBarTokens.LINE_HEIGHT)
            .fillMaxWidth(),
    )
}

/**
 * The layout is a caption, then the memory line, then an optional indicator-plus-label row when
 * indicatorText is non-null.
 */
@Composable
private fun MemoryProgressBar(
    type: ProgressBarProperties.Type.Memory,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = type.text.value,
            color = ProgressBarColors.memoryTextColor(),
            style = PremierTheme.typography.caption3
        )
        Spacer(modifier = Modifier.height(Padding.x4))
        MemoryLine(type)
        if (type.indicatorText != null) {
            Spacer(modifier = Modifier.height(Padding.x2))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Indicator(
                    color = ProgressBarTokens.INDICATOR_COLOR,
                    state = IndicatorProperties.State.Default
                )
                Spacer(modifier = Modifier.width(Padding.x2))
                Text(
                    text = type.indicatorText.value,
                    color = ProgressBarColors.memoryTextColor(),
                    style = PremierTheme.typography.caption4
                )
            }
        }
    }
}

/**
 * The spacing and line height match MemoryProgressBar, and the legend row is shown under the same
 * null check, so the loaded view replaces the skeleton without a jump.
 */
@Composable
private fun MemorySkeleton(
    type: ProgressBarProperties.Type.Memory,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerSkeleton(
            modifier = Modifier.size(ProgressBarTokens.MEMORY_TEXT_SKELETON_SIZE)
        )
        Spacer(modifier = Modifier.height(Padding.x4))
        ShimmerSkeleton(
            modifier = Modifier
                .height(ProgressBarTokens.LINE_HEIGHT)
                .fillMaxWidth()
        )
        if (type.indicatorText != null) {
            Spacer(modifier = Modifier.height(Padding.x2))
            Row(
                horizontalArrangement = Arrangement.spacedBy(Padding.x2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Indicator(
                    color = IndicatorProperties.Color.Dark,
                    state = IndicatorProperties.State.Skeleton
                )
                ShimmerSkeleton(
                    modifier = Modifier.size(ProgressBarTokens.TEXT_SKELETON_SIZE)
                )
            }
        }
    }
}

/**
 * Clipping before the shimmer keeps it within the rounded shape. Swapping the two would
 * paint square corners.
 */
@Composable
fun ShimmerSkeleton(modifier: Modifier) {
    // The shimmer is remembered with the skeleton line color, so each ShimmerSkeleton call keeps
    // its own effect across recompositions.
    val shimmerEffect = rememberShimmerEffect(ProgressBarColors.lineSkeletonColor())
    Spacer(
        modifier = modifier
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(shimmerEffect)
    )
}

/**
 * Draws three layers. The row background is the empty color, a Canvas spanning the used share is
 * painted in the used color, and a rect for the application's share is drawn in the filled color.
 * All shares act as fractions of the row width.
 */
@Composable
private fun MemoryLine(
    type: ProgressBarProperties.Type.Memory,
) {
    val emptyColor = ProgressBarColors.lineEmptyColor()
    val filledColor = ProgressBarColors.lineFilledColor()
    val usedMemoryPercentColor = ProgressBarColors.lineUsedMemoryColor()

    // The measured row width lives in state so the draw lambda can read the latest value at draw
    // time. The lambda is not keyed on it.
    val rowWidth = remember { mutableFloatStateOf(0f) }

    // The line only spans the used share when the application reports its own memory
    val appMemoryPercent = if (type.applicationMemoryPercent() > 0f) {
        type.usedMemoryPercent()
    } else {
        null
    }

    // Inside the Canvas, the filled rect width is based on the row width, not the Canvas width.
    // With a 400px row, used 0.6 and app 0.25, the Canvas is 240px wide and the filled rect covers
    // its first 100px.
    val progressTrackDrawer = remember<DrawScope.() -> Unit>(
        type,
        usedMemoryPercentColor,
        filledColor
    ) {
        {
            drawRect(color = usedMemoryPercentColor)
            drawRect(
                color = filledColor,
                size = size.copy(width = rowWidth.floatValue * type.applicationMemoryPercent())
            )
        }
    }
    // onSizeChanged records the row's full measured width in pixels. The background is applied
    // after the clip, so the empty track keeps rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { rowWidth.floatValue = it.width.toFloat() }
            .clip(RoundedCornerShape(Rounding.XS2))
            .background(emptyColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When applicationMemoryPercent is not positive, the fraction falls back to 1, so the
        // Canvas spans the whole row in the used-memory color.
        Canvas(
            modifier = Modifier
                .fillMaxWidth(appMemoryPercent ?: 1f)
                .height(ProgressBarTokens.LINE_HEIGHT)
                .clip(RoundedCornerShape(Rounding.full)),
            onDraw = progressTrackDrawer
        )
    }
}
