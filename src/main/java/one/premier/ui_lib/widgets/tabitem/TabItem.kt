/*
 * Draws one tab of a tab bar in Compose, or a shimmer placeholder in its place while it is in the
 * Skeleton state. TabItem picks the branch. TabItemImpl sizes, shapes and colours the tab from the
 * tokens and colours chosen for its Type, and it tints the text by State, enabled and press. Swipe
 * types get no press indication and instead draw an Indicator bar under the text. The click
 * handler reports the negation of "currently focused", so the caller owns the state and feeds it
 * back in.
 */
package one.premier.ui_lib.widgets.tabitem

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.ColorIndication
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.conditional
import one.premier.ui_lib.widgets.shimmerEffect
import one.premier.ui_lib.widgets.tabitem.TabItemProperties.State
import one.premier.ui_lib.widgets.tabitem.TabItemProperties.Type

/**
 * The Skeleton branch ignores modifier, text, enabled and onClick. In every other state, onClick
 * receives true unless state is Focus, so a focused tab reports false.
 */
@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    type: Type = Type.Primary,
    state: State = State.Active,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit,
) = if (state == State.Skeleton) {
    Skeleton(type)
} else {
    TabItemImpl(modifier, text, onClick, state, type, enabled)
}

@Composable
private fun TabItemImpl(
    modifier: Modifier,
    text: String,
    onClick: (Boolean) -> Unit,
    state: State,
    type: Type,
    enabled: Boolean
) {
    val tokens = getTabItemTokens(type)
    val colors = getTabItemColors(type)

    val isFocused = state == State.Focus
    val isSwipeType = TabItemProperties.isSwipeType(type)
    // One interaction source feeds both clickable and collectIsPressedAsState, so the press that
    // clickable registers also recolours the text and the indicator below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // IntrinsicSize.Min makes the column as wide as its text, which is the width the indicator's
    // fillMaxWidth fills. Clip comes before background so the fill is rounded. Padding comes after
    // clickable so the padded area also takes clicks.
    val rootModifier = modifier
        .height(tokens.height)
        .width(IntrinsicSize.Min)
        .clip(RoundedCornerShape(tokens.cornerRadius))
        .background(colors.background(state, enabled))
        .clickable(
            interactionSource = interactionSource,
            indication = if (!isSwipeType) {
                ColorIndication(colors.pressedBackground())
            } else {
                null
            },
            enabled = enabled,
            onClick = remember(onClick, isFocused) {
                { onClick(!isFocused) }
            }
        )
        .padding(
            horizontal = tokens.paddingHorizontal,
            vertical = tokens.paddingVertical,
        )

    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val textStyle = tokens.typography()
        // While pressed, the pressed colour replaces the state and enabled colour, even when the
        // tab is disabled and therefore cannot be pressed.
        val textColor = if (isPressed) {
            colors.pressedText()
        } else {
            colors.text(state, enabled)
        }
        Text(
            text = text,
            color = textColor,
            style = textStyle,
        )

        // The indicator's height and top padding add to the content height inside the fixed
        // tokens.height.
        if (isSwipeType) {
            val color = if (isPressed) {
                colors.pressedIndicator()
            } else {
                colors.indicator(state, enabled)
            }
            Indicator(tokens.indicatorRadius, color, Modifier
                .fillMaxWidth()
                .padding(top = tokens.indicatorPadding)
                .height(tokens.indicatorHeight)
            )
        }
    }
}

@Composable
private fun Indicator(
    radius: Float,
    color: Color,
    modifier: Modifier
) {
    // The draw lambda is remembered per colour and radius, so Canvas gets the same instance until
    // one of them changes. The radius is a Float, which CornerRadius takes in pixels, not dp.
    val drawIndicator = remember<DrawScope.() -> Unit>(color, radius) {
        { drawRoundRect(color = color, cornerRadius = CornerRadius(radius)) }
    }
    Canvas(
        modifier = modifier,
        onDraw = drawIndicator
    )
}

@Composable
private fun Skeleton(type: Type) {
    val tokens = getTabItemTokens(type)
    val isSwipeType = TabItemProperties.isSwipeType(type)
    // For swipe types the bottom padding equals the indicator's top padding plus its height. This
    // keeps the shimmer over the text band only and mirrors the layout of the real tab. Because
    // padding follows size, the outer size stays skeletonWidth by height.
    val shimmerModifier = Modifier
        .size(tokens.skeletonWidth, tokens.height)
        .conditional(isSwipeType, remember<Modifier.() -> Modifier>(tokens) {
            { padding(bottom = tokens.indicatorPadding + tokens.indicatorHeight) }
        })
        .clip(RoundedCornerShape(tokens.cornerRadius))
    // The shimmer is applied after the clip, so it fills the rounded, padded area.
    Box(
        modifier = shimmerModifier.shimmerEffect(PremierTheme.colorScheme.stateDisabled)
    )
}

@Preview
@Composable
private fun TabsPreview() {
    // One boolean drives all seven tabs through tabItemState(). Clicking any tab stores that tab's
    // onClick argument, so every tab changes state together.
    val scrollState = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val titleStyle = PremierTheme.typography.title
        Text("Primary", style = titleStyle)
        TabItem(text = "TabItem", type = Type.Primary, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
        Text("Secondary", style = titleStyle)
        TabItem(text = "TabItem", type = Type.Secondary, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
        Text("GhostS", style = titleStyle)
        TabItem(text = "TabItem", type = Type.GhostS, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
        Text("GhostL", style = titleStyle)
        TabItem(text = "TabItem", type = Type.GhostL, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
        Text("SwipeTabL", style = titleStyle)
        TabItem(text = "TabItem", type = Type.SwipeTabL, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
        Text("SwipeTabS", style = titleStyle)
        TabItem(text = "TabItem", type = Type.SwipeTabS, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
        Text("Round", style = titleStyle)
        TabItem(text = "TabItem", type = Type.Round, state = scrollState.value.tabItemState(),
            onClick = remember { { value: Boolean -> scrollState.value = value } }
        )
    }
}
