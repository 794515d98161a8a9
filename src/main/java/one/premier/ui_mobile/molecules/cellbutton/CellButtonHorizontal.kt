/*
 * Renders a horizontal cell button. It shows a skeleton placeholder when the state is Skeleton;
 * otherwise it draws a clickable row with an optional leading icon, radio button or checkbox,
 * followed by a text label. One interaction source feeds both the row's clickable and the
 * collected press state. That press state drives the icon and text colors through
 * CellButtonColors. The leading controls are display-only, and the whole row receives the click.
 */
package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.rememberRecoloredIcon
import one.premier.ui_mobile.atoms.checkbox.Checkbox
import one.premier.ui_mobile.atoms.checkbox.CheckboxProperties
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.radiobutton.RadioButton
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonProperties
import one.premier.ui_mobile.atoms.text.Text

@Composable
fun CellButtonHorizontal(
    modifier: Modifier = Modifier,
    text: String,
    type: CellButtonProperties.Type,
    checked: Boolean,
    state: CellButtonProperties.State,
    onClick: () -> Unit
) {
    val skeleton = state == CellButtonProperties.State.Skeleton

    if (skeleton) {
        // The skeleton branch passes only the orientation, so modifier, text, type, checked and
        // onClick have no effect here.
        CellButtonSkeleton(
            isHorizontal = true
        )
    } else {
        CellButtonHorizontalContent(
            modifier = modifier,
            text = text,
            type = type,
            checked = checked,
            state = state,
            onClick = onClick
        )
    }
}

@Composable
private fun CellButtonHorizontalContent(
    modifier: Modifier,
    text: String,
    type: CellButtonProperties.Type,
    checked: Boolean,
    state: CellButtonProperties.State,
    onClick: () -> Unit
) {
    val colors = CellButtonColors
    val disabled = state == CellButtonProperties.State.Disabled

    // Remembered so the same source survives recomposition. A fresh source each time would lose
    // the pressed state collected from it.
    val source = remember { MutableInteractionSource() }
    // Collected from the same source given to clickable, so pressing anywhere on the row recolors
    // both the icon and the text.
    val isPressed = source.collectIsPressedAsState()
    val iconColor = colors.iconColor(disabled, pressFlow = isPressed, checked)

    // Only Disabled maps to the control's disabled state, and every other cell state maps to
    // Default.
    val radioState = if (state == CellButtonProperties.State.Disabled) RadioButtonProperties.State.Disabled
        else RadioButtonProperties.State.Default
    val checkboxState = if (state == CellButtonProperties.State.Disabled) CheckboxProperties.State.Disabled
        else CheckboxProperties.State.Default

    Row(
        modifier = modifier
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = !disabled
            ) { onClick() }
            .padding(vertical = Padding.x4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        when (type) {
            is CellButtonProperties.Type.Icon -> {
                // A null icon draws nothing, not even the spacer, so the text starts at the row's
                // padded edge.
                type.icon?.let { iconVector ->
                    val (resolvedVector, colorFilter) = when (type.colorMode) {
                        // Default tints the whole vector with iconColor, and Preserve keeps the
                        // vector's own colors. RecolorWhite passes the vector and iconColor to
                        // rememberRecoloredIcon and draws the result with no filter.
                        CellButtonProperties.IconColorMode.Default ->
                            iconVector to ColorFilter.tint(iconColor)
                        CellButtonProperties.IconColorMode.Preserve ->
                            iconVector to null
                        CellButtonProperties.IconColorMode.RecolorWhite ->
                            rememberRecoloredIcon(iconVector, iconColor) to null
                    }
                    IconPlaceholder(
                        size = CellButtonTokens.ICON_SIZE,
                        icon = resolvedVector,
                        colorFilter = colorFilter
                    )
                    Spacer(modifier = Modifier.width(Padding.x4))
                }
            }
            CellButtonProperties.Type.RadioButton -> {
                // onClick = null leaves the radio button passive: its selection follows checked,
                // and taps are handled by the row's clickable.
                RadioButton(
                    selected = checked,
                    onClick = null,
                    state = radioState
                )
                Spacer(modifier = Modifier.width(Padding.x4))
            }
            CellButtonProperties.Type.Checkbox -> {
                // As with the radio button, a null onCheckedChange makes the checkbox
                // display-only, and the row's onClick handles the toggle.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    state = checkboxState
                )
                Spacer(modifier = Modifier.width(Padding.x4))
            }
        }
        // Text color ignores checked, so only the disabled flag and the press state change it.
        Text(
            text = text,
            style = CellButtonTokens.cellButtonTextTypography(isHorizontal = true),
            color = colors.textColor(disabled, pressFlow = isPressed)
        )
    }
}

/**
 * With its defaults, the preview renders an enabled, unchecked Icon cell, with Type.Icon() built
 * from its own default arguments.
 */
@Preview
@Composable
private fun CellButtonHorizontalPreview(
    state: CellButtonProperties.State = CellButtonProperties.State.Default,
    type: CellButtonProperties.Type = CellButtonProperties.Type.Icon(),
    checked: Boolean = false
) {
    CellButtonHorizontal(
        text = "Text",
        type = type,
        checked = checked,
        state = state,
        onClick = {}
    )
}
