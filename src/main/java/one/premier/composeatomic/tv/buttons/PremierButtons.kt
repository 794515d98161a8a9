/*
 * Builds TV buttons in Compose. BaseButton turns its nullable styling arguments into concrete
 * values and hands them to BaseButtonContent, wrapped in ContentWithoutRippleFocusedAlpha. The
 * three previewable variants set shape, height, padding and arrangement, then delegate to
 * BaseButton. Selection, mute state and a caller's interaction source pass through each layer to
 * the underlying content.
 */
package one.premier.composeatomic.tv.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Switch
import androidx.tv.material3.Text

import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.ContentWithoutRippleFocusedAlpha
import valvovia.BaseButtonContent

/**
 * Null arguments fall back to fixed values rather than to the defaults. A null vertical alignment
 * becomes Top, not the default CenterVertically. A null padding becomes zero, and a null
 * interaction source gets a freshly remembered one.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isFocusable: Boolean = enabled,
    shape: Shape,
    paddingValues: PaddingValues? = PaddingValues(14.dp, 10.dp),
    stroke: BorderStroke? = BorderStroke(1.dp, PremierTheme.colors.colorControlContrast),
    selected: Boolean = false,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    verticalAlignment: Alignment.Vertical? = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal? = Arrangement.Start,
    muted: Boolean = false,
    contentDescription: String? = "",
    onClick: () -> Unit,
    content: @Composable (RowScope.(isSelected: Boolean) -> Unit),
) {
    ContentWithoutRippleFocusedAlpha {
        // The selected flag drives whether the border is drawn, and muted is forwarded as the
        // loading argument. BaseButtonContent returns a composable, which is invoked right away
        // with the trailing ().
        BaseButtonContent(
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            borderEnabled = selected,
            borderStroke = stroke,
            loading = muted,
            interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            onClick = onClick,
            contentPadding = paddingValues ?: PaddingValues(0.dp),
            focusable = isFocusable,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            verticalAlignment = verticalAlignment ?: Alignment.Top,
            contentDescription = contentDescription.orEmpty(),
            content = content
        )()
    }
}

/**
 * Uses a 40dp height and 12dp corners, keeps BaseButton's default 14dp by 10dp padding and centres
 * its content.
 */
@Preview()
@Composable
fun ButtonBig(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    selected: Boolean = false,
    text: String? = "123",
    enabled: Boolean = true,
    muted: Boolean = false,
    contentDescription: String? = "",
    onClick: ()-> Unit = {}
) {
    BaseButton(
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        selected = selected,
        muted = muted,
        interactionSource = interactionSource,
        onClick = onClick,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier.height(40.dp),
        contentDescription = contentDescription
    ) {
        // A null text renders as an empty label rather than hiding the Text.
        Text(text = text.orEmpty())
    }
}

/**
 * Uses a 32dp height and 8dp corners with horizontal padding only. No contentDescription is
 * passed, so BaseButton's empty default applies.
 */
@Preview()
@Composable
fun ButtonSmall(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    selected: Boolean = false,
    text: String? = "123",
    enabled: Boolean = true,
    muted: Boolean = false,
    onClick: ()-> Unit = {}
) {
    BaseButton(
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        paddingValues = PaddingValues(horizontal = 14.dp),
        selected = selected,
        muted = muted,
        interactionSource = interactionSource,
        onClick = onClick,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier.height(32.dp),
    ) {
        Text(text = text.orEmpty())
    }
}


/**
 * Here contentDescription is shown as visible label text. It is not forwarded to BaseButton, so
 * the button itself keeps the empty default description.
 */
@Preview()
@Composable
fun ButtonWithSwitch(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    contentDescription: String? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: Shape = RoundedCornerShape(8.dp),
    contentPaddingValues: PaddingValues? = PaddingValues(10.dp, 8.dp),
    onCheckedChange: ((Boolean) -> Unit)? = {},
) {
    BaseButton(
        enabled = enabled,
        shape = shape,
        paddingValues = contentPaddingValues,
        selected = selected,
        interactionSource = interactionSource,
        // Clicking the button toggles the switch state.
        onClick = remember(onCheckedChange, checked) { { onCheckedChange?.invoke(!checked) } },
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // The label is placed before the switch in the row. A null description leaves only the
        // switch.
        if (contentDescription != null) {
            Text(text = contentDescription)
        }
        // The switch gets the same nullable callback, so toggling it directly and clicking the
        // button report the same change.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
