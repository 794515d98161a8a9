/*
 * Draws one selectable segment of a segmented control as a row holding an optional icon and an
 * optional single-line label. SegmentTokens sets its size and SegmentColors sets its colors.
 * Colors animate when the selection or state changes. Each layout pass writes the measured width
 * back into the segment object.
 */
package one.premier.ui_mobile.molecules.segmentedcontrol.segmented

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder

@Composable
internal fun Segment(
    modifier: Modifier = Modifier,
    size: SegmentProperties.Size,
    state: SegmentProperties.State,
    segment: SegmentProperties.Segment,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = {},
) {
    // Density converts the pixel width reported by onSizeChanged into dp.
    val density = LocalDensity.current
    // Text and icon colors animate toward the new target whenever isSelected or state changes, so
    // they do not switch at once.
    val textColor = animateColorAsState(
        targetValue = SegmentColors.segmentedTextColor(isSelected, state),
        label = ""
    )
    val iconColor = animateColorAsState(
        targetValue = SegmentColors.segmentedTintIconColorFilter(isSelected, state),
        label = ""
    )
    val segmentModifier = modifier
        .onSizeChanged {
            segment.width = with(density) { it.width.toDp() }
        }
        .height(SegmentTokens.segmentedHeight(size))
        .clip(RoundedCornerShape(SegmentTokens.segmentedRadius(size)))
        .background(
            color = SegmentColors.backgroundElementColor(state),
        )
        .conditionalComposable(
            state == SegmentProperties.State.Default
        ) {
            // Only the Default state gets a click handler. A selected segment is disabled, so
            // tapping it again does nothing, and a null onClick is skipped.
            clickable(enabled = !isSelected, onClick = { onClick?.invoke() })
        }
        .padding(horizontal = SegmentTokens.segmentedPadding(size))

    // With spacedBy, the gap appears only when both icon and label are present; a single child
    // gets no extra space.
    Row(
        modifier = segmentModifier,
        horizontalArrangement = Arrangement.spacedBy(SegmentTokens.segmentedSpaceBetween(size)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (segment.icon != null) {
            // The icon receives the animated State itself, while Text below receives only its
            // current value.
            IconPlaceholder(
                size = SegmentTokens.iconSize(size),
                icon = segment.icon,
                state = iconColor
            )
        }
        if (segment.text != null) {
            Text(
                text = segment.text,
                style = SegmentTokens.textSize(size),
                color = textColor.value,
                maxLines = SegmentTokens.MAX_LINES
            )
        }
    }
}
