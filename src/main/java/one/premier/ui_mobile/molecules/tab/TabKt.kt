/*
 * Renders a tab chip in one of two visual types, either as a shimmering placeholder or as a
 * clickable label. Both public Tab overloads branch on state: Skeleton gets a fixed-width shimmer
 * box, and any other state goes to TabImpl with a text slot built by
 * rememberTabContentTruncateText. TabImpl sizes, clips, colours and pads the tab. It then hands
 * the slot to the Primary content (an optional tinted icon plus the label in a row) or to the
 * Secondary content (the label with an animated underline). In the Secondary path, the draw cache
 * stores the measured content width into a float state, and the launched effect waits on that
 * state before starting the indicator job, which drives the same Animatable the draw step reads.
 */
package one.premier.ui_mobile.molecules.tab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.theme.PremierTheme
import kotlinx.coroutines.flow.first

/**
 * Plain-text entry point. The text is wrapped into an AnnotatedString by the String helper, so
 * both overloads render the same characters identically. The defaults give a Primary,
 * Default-state, size M tab that is not selected, has no icon and truncates after 30 characters.
 */
@Composable
public fun Tab(
    modifier: Modifier = Modifier,
    text: String = "",
    type: TabProperties.Type = TabProperties.Type.Primary,
    state: TabProperties.State = TabProperties.State.Default,
    size: TabProperties.Size = TabProperties.Size.M,
    icon: ImageVector? = null,
    selected: Boolean = false,
    maxLength: Int = 30,
    onClick: () -> Unit = {}
) {
    // Skeleton ignores text, icon, selected, maxLength and onClick entirely; only the caller's
    // modifier, type and size reach it.
    if (state == TabProperties.State.Skeleton) {
        Skeleton(modifier, type, size)
    } else {
        TabImpl(
            modifier = modifier,
            type = type,
            state = state,
            size = size,
            selected = selected,
            icon = icon,
            onClick = onClick,
            text = rememberTabContentTruncateText(
                text = text,
                maxLength = maxLength,
                size = size
            )
        )
    }
}

/**
 * Overload for styled labels; spans survive truncation because the cut uses
 * AnnotatedString.subSequence.
 */
@Composable
public fun Tab(
    modifier: Modifier = Modifier,
    text: AnnotatedString = AnnotatedString(""),
    type: TabProperties.Type = TabProperties.Type.Primary,
    state: TabProperties.State = TabProperties.State.Default,
    size: TabProperties.Size = TabProperties.Size.M,
    icon: ImageVector? = null,
    selected: Boolean = false,
    maxLength: Int = 30,
    onClick: () -> Unit = {}
) {
    if (state == TabProperties.State.Skeleton) {
        Skeleton(modifier, type, size)
    } else {
        TabImpl(
            modifier = modifier,
            type = type,
            state = state,
            size = size,
            selected = selected,
            icon = icon,
            onClick = onClick,
            text = rememberTabContentTruncateText(
                text = text,
                maxLength = maxLength,
                size = size
            )
        )
    }
}

/**
 * Placeholder of fixed width SKELETON_WIDTH with the same height and corner shape that a real tab
 * of this type and size would have, so swapping it for the real tab keeps the row height.
 */
@Composable
private fun Skeleton(
    modifier: Modifier,
    type: TabProperties.Type,
    size: TabProperties.Size
) {
    Box(
        modifier = modifier
            .size(
                DpSize(
                    width = TabTokens.SKELETON_WIDTH,
                    height = TabTokens.tabHeight(
                        type = type,
                        size = size
                    )
                )
            )
            .clip(TabTokens.cornerShape(size = size))
            .shimmerEffect(
                rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary)
            )
    )
}

/**
 * Modifier order matters here. Height is fixed first, then Primary tabs are clipped before the
 * background so the fill follows the corner shape. Padding comes after clickable, so the whole
 * padded area reacts to taps. Secondary tabs are not clipped.
 */
@Composable
private fun TabImpl(
    icon: ImageVector?,
    modifier: Modifier,
    type: TabProperties.Type,
    state: TabProperties.State,
    size: TabProperties.Size,
    selected: Boolean,
    onClick: () -> Unit,
    text: @Composable (Color) -> Unit
) {
    // Only the Default state accepts clicks; any other non-skeleton state renders but keeps the
    // click handler disabled.
    val enabled = state == TabProperties.State.Default
    // Remembered so the same interaction source survives recomposition; indication is null below,
    // so no ripple or highlight is drawn on press.
    val source = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .height(
                TabTokens.tabHeight(
                    type = type,
                    size = size
                )
            )
            .conditional(
                condition = type == TabProperties.Type.Primary,
                modifier = {
                    clip(TabTokens.cornerShape(size))
                }
            )
            .background(
                color = TabColors.backgroundColor(
                    type = type,
                    state = state,
                    selected = selected
                )
            )
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(
                paddingValues = TabTokens.contentPadding(
                    type = type,
                    size = size
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The when is exhaustive over Type, so adding a type requires a new branch here.
        when (type) {
            TabProperties.Type.Primary -> {
                TabPrimaryContent(
                    icon = icon,
                    state = state,
                    size = size,
                    selected = selected,
                    text = text
                )
            }

            TabProperties.Type.Secondary -> {
                TabSecondaryContent(
                    state = state,
                    size = size,
                    selected = selected,
                    text = text
                )
            }
        }
    }
}

/**
 * The icon, when present, sits before the label, separated by ICON_PADDING; icon and text colours
 * both depend on selected and state.
 */
@Composable
private fun TabPrimaryContent(
    icon: ImageVector?,
    state: TabProperties.State,
    size: TabProperties.Size,
    selected: Boolean,
    text: @Composable (Color) -> Unit
) {
    Row(
        modifier = Modifier
            .height(TabTokens.contentHeight(size)),
        horizontalArrangement = Arrangement.spacedBy(TabTokens.ICON_PADDING),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            IconPlaceholder(
                TabTokens.iconSize(size),
                icon,
                colorFilter = ColorFilter.tint(
                    color = TabColors.iconPrimaryColor(
                        selected = selected,
                        state = state
                    )
                )
            )
        }
        text(
            TabColors.textPrimaryColor(
                selected = selected,
                state = state
            )
        )
    }
}

/**
 * The BoxScope receiver is needed for align(TopCenter) on the inner box, which pins the content to
 * the top of the padded tab rather than the centre the outer box requests.
 */
@Composable
private fun BoxScope.TabSecondaryContent(
    state: TabProperties.State,
    size: TabProperties.Size,
    selected: Boolean,
    text: @Composable (Color) -> Unit
) {
    val activeColor = TabColors.underlineColor(state = state)
    // Current underline width in pixels, starting at 0 so a tab that has not animated yet draws a
    // zero-width underline.
    val indicatorAnimation = remember { Animatable(initialValue = 0f) }
    // Holds the measured content width, written from the draw cache; 0 means no draw cache has
    // been built yet.
    val indicatorProgress = remember { mutableFloatStateOf(0f) }

    // Keyed on selected, so each toggle cancels the running job and starts a new one. When
    // selecting, the block first suspends until a positive width has been stored, so the job is
    // never started against the initial 0; deselecting proceeds immediately.
    LaunchedEffect(selected) {
        if (selected) snapshotFlow { indicatorProgress.floatValue }.first { it > 0f }
        indicatorAnimationJob(
            selected = selected,
            indicatorAnimatable = indicatorAnimation,
            progressState = indicatorProgress
        )
    }
    // drawWithCache rebuilds its cache when the box size changes, which refreshes the stored width
    // used as the underline's full span.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .height(TabTokens.contentHeight(size))
            .drawWithCache {
                drawUnderline(
                    size = size,
                    indicatorProgress = indicatorProgress,
                    activeColor = activeColor,
                    indicatorAnimation = indicatorAnimation
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        text(
            TabColors.textSecondaryColor(
                selected = selected,
                state = state
            )
        )
    }
}

/**
 * The tab label as a slot drawn in the colour it is given: one line, cut after [maxLength]
 * characters and ended with an ellipsis.
 */
@Composable
private fun rememberTabContentTruncateText(
    text: String,
    maxLength: Int,
    size: TabProperties.Size,
): @Composable (Color) -> Unit = rememberTabContentTruncateText(AnnotatedString(text), maxLength, size)

/**
 * Remembered per text, maxLength and size, so the returned lambda stays the same instance across
 * recompositions until one of them changes. Example: with maxLength 30, a 45-character label
 * yields its first 30 characters plus an ellipsis, 31 in all; a label of exactly 30 characters is
 * shown unchanged.
 */
@Composable
private fun rememberTabContentTruncateText(
    text: AnnotatedString,
    maxLength: Int,
    size: TabProperties.Size,
): @Composable (Color) -> Unit = remember(text, maxLength, size) {
    { color ->
        val shownText = if (text.length > maxLength) {
            // The ellipsis is appended after the cut, so the shown text is one character longer
            // than maxLength whenever truncation happens.
            text.subSequence(0, maxLength) + AnnotatedString("\u2026")
        } else {
            text
        }
        Text(
            text = shownText,
            style = TabTokens.textStyle(size),
            color = color,
            maxLines = TabTokens.MAX_TEXT_LINES,
        )
    }
}

/**
 * Keeps the content width as the target of the indicator animation and draws the animated
 * underline centred under the content, its bottom on the tab's bottom edge.
 */
private fun CacheDrawScope.drawUnderline(
    size: TabProperties.Size,
    indicatorProgress: MutableFloatState,
    activeColor: Color,
    indicatorAnimation: Animatable<Float, AnimationVector1D>,
): DrawResult {
    // This write is what lets the wait in the LaunchedEffect above complete, once the width is
    // positive.
    indicatorProgress.floatValue = this.size.width
    // The top sits below the content box's own height plus the size-specific padding, so the
    // underline is drawn outside the box's bounds.
    val underlineTop = this.size.height + TabTokens.underlinePadding(size).toPx()
    val underlineHeight = TabTokens.UNDERLINE_HEIGHT.toPx()
    return onDrawWithContent {
        drawContent()
        // Centring: x is half the gap between the full width and the current animated width. With
        // a width of 100 px and an animation value of 40 px, x is 30 and the bar spans 30 to 70.
        // CornerRadius takes pixel values, so CORNER_VALUE is used as a raw pixel radius.
        drawRoundRect(
            color = activeColor,
            topLeft = Offset(
                x = (indicatorProgress.floatValue - indicatorAnimation.value) / 2,
                y = underlineTop,
            ),
            size = Size(width = indicatorAnimation.value, height = underlineHeight),
            cornerRadius = CornerRadius(TabTokens.CORNER_VALUE, TabTokens.CORNER_VALUE),
        )
    }
}
