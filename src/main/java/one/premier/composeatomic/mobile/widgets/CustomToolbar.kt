/*
 * Draws a toolbar whose title shrinks as a scroll behavior collapses it. CustomToolbar turns the
 * behavior state into a collapse fraction. It derives one scale for the title from that fraction
 * and emits up to six optional children, each tagged with a layout id. A remembered
 * ToolbarMeasurePolicy then positions those children, and it is rebuilt whenever the scale factor,
 * behavior, central content or fraction changes. The constants below set the minimum height and
 * the title size that the scale aims for.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each slot left null emits no child. navigationIcon defaults to an empty lambda, so an empty icon
 * box is still laid out unless null is passed explicitly.
 */
@Composable
fun CustomToolbar(
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = {},
    actions: (@Composable RowScope.() -> Unit)? = null,
    centralContent: (@Composable () -> Unit)? = null,
    additionalContent: (@Composable () -> Unit)? = null,
    title: CollapsingTitle? = null,
    behavior: CustomToolbarScrollBehavior? = null,
) {
    val appBarContainerColor = Color.Transparent

    // Without a behavior the toolbar is drawn fully collapsed. Supplied central content pins the
    // fraction at 0, so the title keeps its full size while scrolling.
    val actualCollapsedFraction = when {
        // No behavior provided
        behavior == null -> 1f

        // If behavior is provided (Pinned or Exit until) but centralContent is null, use collapsedFraction
        centralContent == null -> behavior.state.collapsedFraction

        // If behavior is provided (Pinned or Exit until) and centralContent is provided, collapsed fraction is set to 0
        else -> 0f
    }

    // This is the scale the title reaches when fully collapsed. For example, a 36 sp line height
    // gives 28 / 36 ≈ 0.78. With no title it is 1.
    val scaleFactor = title?.run {
        ExpandedTitleFontSize.value / expandedTextStyle.lineHeight.value
    } ?: 1f

    // Runs from 1 at fraction 0 to scaleFactor at fraction 1. For example, fraction 0.5 with
    // factor 0.78 gives 0.89.
    val scale = simpleLerp(1f, scaleFactor, actualCollapsedFraction)

    Surface(
        color = appBarContainerColor,
    ) {
        // The fraction is one of the keys, so the policy is recreated each time the collapse state
        // moves.
        val measurePolicy = remember(scaleFactor, behavior, centralContent, actualCollapsedFraction) {
            ToolbarMeasurePolicy(scaleFactor, behavior, centralContent, actualCollapsedFraction)
        }

        Layout(
            content = {
                if (title != null) {
                    // Scaling from the top-left origin keeps the text anchored at its top-start
                    // corner as it shrinks. graphicsLayer scaling leaves the measured size that
                    // the policy sees unchanged.
                    Text(
                        title.titleText,
                        Modifier.layoutId("expandedTitle")
                            .wrapContentHeight(align = Alignment.Top)
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                transformOrigin = TransformOrigin(0f, 0f),
                            ),
                        style = title.expandedTextStyle,
                    )
                    // Same text as the expanded copy, but limited to one line with an ellipsis so
                    // it fits a single row. Both copies share one scale.
                    Text(
                        title.titleText,
                        Modifier.layoutId("collapsedTitle")
                            .wrapContentHeight(align = Alignment.Top)
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                transformOrigin = TransformOrigin(0f, 0f),
                            ),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        style = title.expandedTextStyle,
                        maxLines = 1,
                    )
                }
                if (navigationIcon != null) {
                    // The layoutId tags let the measure policy pick out each child, since which
                    // children exist depends on the nullable slots.
                    Box(
                        Modifier.wrapContentSize()
                            .layoutId("navigationIcon"),
                        content = { navigationIcon() }
                    )
                }
                if (actions != null) {
                    Row(
                        Modifier.wrapContentSize()
                            .layoutId("actions"),
                        horizontalArrangement = Arrangement.Start,
                    ) { actions() }
                }

                if (centralContent != null) {
                    Box(
                        Modifier.wrapContentSize()
                            .layoutId("centralContent"),
                    ) {
                        centralContent()
                    }
                }

                if (additionalContent != null) {
                    // Unlike the other slots, this one fills the full width instead of wrapping
                    // its content.
                    Box(
                        Modifier.fillMaxWidth()
                            .layoutId("additionalContent"),
                        content = { additionalContent() }
                    )
                }
            },
            modifier =
                modifier
                    .background(appBarContainerColor)
                    .heightIn(min = ToolbarHeight),
            measurePolicy = measurePolicy,
        )
    }
}

// Linear interpolation from start to stop by the given fraction.
private fun simpleLerp(start: Float, stop: Float, fraction: Float): Float =
    (stop - start) * fraction + start

public const val InitialIndex = 0

/**
 * Applied through heightIn, so the toolbar can grow taller than this but never shorter.
 */
internal val ToolbarHeight = 56.dp
internal val TitleStartPadding = 0.dp
internal val TitleSpacing = 8.dp
/**
 * Numerator of scaleFactor. Only its numeric value enters the ratio with the title's line height.
 */
internal val ExpandedTitleFontSize = 28.sp
