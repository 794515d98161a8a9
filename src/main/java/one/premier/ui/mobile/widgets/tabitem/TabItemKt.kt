/*
 * Draws one tab in one of several types, either as a shimmer placeholder or as a clickable label.
 * TabItem picks the path: the Skeleton state gets a fixed-size shimmer box, and every other state
 * gets TabItemImpl. TabItemImpl looks up size tokens and state-dependent colors for the type, and
 * reads press state from its own interaction source to recolor the text and the indicator while
 * pressed. Swipe types also get a rounded indicator bar under the text and no pressed background.
 * The click callback receives whether the tab was in the Focus state.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui.core.widgets.ColorIndication
import one.premier.ui.core.widgets.conditional
import one.premier.ui.core.widgets.shimmerEffect
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

/**
 * The Skeleton branch receives only type, so text, enabled, onClick and modifier have no effect
 * while state is Skeleton.
 */
@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    type: TabItemProperties.Type = TabItemProperties.Type.Primary,
    state: TabItemProperties.State = TabItemProperties.State.Active,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit
) {
    if (state == TabItemProperties.State.Skeleton) {
        Skeleton(type)
    } else {
        TabItemImpl(
            modifier,
            text,
            type,
            state,
            enabled,
            onClick
        )
    }
}

@Composable
private fun TabItemImpl(
    modifier: Modifier,
    text: String,
    type: TabItemProperties.Type,
    state: TabItemProperties.State,
    enabled: Boolean,
    onClick: (Boolean) -> Unit
) {
    // The tokens supply fixed sizes and typography for the type, while the colors are resolved
    // below from state and enabled on each recomposition.
    val tokens = getTabItemTokens(type)
    val colors = getTabItemColors(type)

    // This value is captured at composition, so a click reports the Focus state from the last
    // composition, not the state after the click.
    val isFocus = state == TabItemProperties.State.Focus
    val isSwipe = TabItemProperties.isSwipeType(type)

    // The source is remembered so it survives recomposition. Both clickable and
    // collectIsPressedAsState use this same source, which is what links a press to the pressed
    // text and indicator colors.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width, which is the
    // text, so the indicator's fillMaxWidth matches the label instead of the parent. Clip comes
    // before background so the fill is rounded. Padding comes after clickable so the padded area
    // also responds to touch.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .height(tokens.height)
            .width(IntrinsicSize.Min)
            .clip(RoundedCornerShape(tokens.cornerRadius))
            .background(colors.background(state, enabled))
            .clickable(
                interactionSource = interactionSource,
                // swipe tabs show no pressed background
                indication = if (!isSwipe) ColorIndication(colors.pressedBackground()) else null,
                enabled = enabled,
                onClick = { onClick(isFocus) }
            )
            .padding(horizontal = tokens.paddingHorizontal, vertical = tokens.paddingVertical)
    ) {
        // While pressed, the pressed text color replaces the state color in every state.
        Text(
            text = text,
            style = tokens.typography(),
            color = if (isPressed.value) colors.pressedText() else colors.text(state, enabled)
        )
        // Only swipe types draw an indicator. A press swaps its state color for the pressed
        // indicator color, in place of the pressed background that clickable leaves out for these
        // types.
        if (isSwipe) {
            val indicatorColor = if (isPressed.value) {
                colors.pressedIndicator()
            } else {
                colors.indicator(state, enabled)
            }
            // The width is bounded by the column's intrinsic width, and the height comes from
            // tokens.indicatorHeight below the top gap tokens.indicatorPadding.
            Indicator(
                radius = tokens.indicatorRadius,
                color = indicatorColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = tokens.indicatorPadding)
                    .height(tokens.indicatorHeight)
            )
        }
    }
}

/**
 * Fills the whole canvas with one rounded rectangle. The radius goes straight into CornerRadius
 * inside the draw scope, so it is in pixels, not dp.
 */
@Composable
private fun Indicator(
    radius: Float,
    color: Color,
    modifier: Modifier
) {
    Canvas(
        modifier = modifier
    ) {
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(radius, radius)
        )
    }
}

/**
 * The box is fixed at skeletonWidth by the type's height. For swipe types, the vertical padding
 * applied after size shrinks the shimmer inside that box: a height of 40dp with 8dp vertical
 * padding leaves a 24dp shimmer.
 */
@Composable
private fun Skeleton(type: TabItemProperties.Type) {
    val tokens = getTabItemTokens(type)
    val modifier = Modifier
        .size(tokens.skeletonWidth, tokens.height)
    val isSwipe = TabItemProperties.isSwipeType(type)

    Box(
        modifier = modifier
            .conditional(isSwipe) { padding(vertical = tokens.paddingVertical) }
            .clip(RoundedCornerShape(tokens.cornerRadius))
            .shimmerEffect(PremierTheme.colorScheme.stateDisabled),
    )
}

@Preview
@Composable
private fun TabsPreview() {
    // One Boolean is shared by every preview tab, so each click stores the value onClick passes
    // (whether the clicked tab was in Focus), and every tab's state is derived from it.
    val (selectedIdx, setSelectedIdx) = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
            .padding(10.dp)
    ) {
        Text(
            text = "Primary",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.Primary,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
        Text(
            text = "Secondary",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.Secondary,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
        Text(
            text = "GhostS",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.GhostS,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
        Text(
            text = "GhostL",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.GhostL,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
        Text(
            text = "SwipeTabL",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.SwipeTabL,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
        Text(
            text = "SwipeTabS",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.SwipeTabS,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
        Text(
            text = "Round",
            style = PremierTheme.typography.title
        )
        TabItem(
            text = "TabItem",
            type = TabItemProperties.Type.Round,
            state = tabItemState(selectedIdx),
            onClick = setSelectedIdx,
        )
    }
}
