/*
 * Draws a tappable row with a checkbox and a text label, and toggles between two values of
 * CheckboxListProperties.Property. The String and AnnotatedString overloads both hand off to
 * CheckboxListImpl with a slot that draws the text in a color the impl picks. The impl keeps no
 * checked state of its own. It reads isActive from property and passes the opposite value to
 * onCheckedChange, from both the row click and the checkbox's own onChange. The caller must pass
 * that value back as property before anything on screen changes.
 */
package one.premier.ui_mobile.legacy.widgets.checkboxlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_mobile.legacy.widgets.checkbox.Checkbox
import one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties
import one.premier.ui_mobile.legacy.widgets.checkbox.checkboxType
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties.State
import one.premier.ui_mobile.theme.PremierTheme

@Deprecated("По возможности используйте чекбоксы из ДС3.1")
@Composable
fun CheckboxList(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    state: State = State.Default,
    property: CheckboxListProperties.Property = CheckboxListProperties.Property.Empty,
    onCheckedChange: (CheckboxListProperties.Property) -> Unit,
) {
    // The trailing lambda gets the text color that depends on state as `it`, so the label dims
    // together with the row.
    CheckboxListImpl(
        property = property,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        state = state,
    ) {
        Text(
            text = text,
            style = PremierTheme.legacyTypography.body,
            color = it,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

@Composable
fun CheckboxList(
    modifier: Modifier = Modifier,
    text: String,
    state: State = State.Default,
    property: CheckboxListProperties.Property = CheckboxListProperties.Property.Empty,
    onCheckedChange: (CheckboxListProperties.Property) -> Unit,
) {
    CheckboxListImpl(
        property = property,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        state = state,
    ) {
        Text(
            text = text,
            style = PremierTheme.legacyTypography.body,
            color = it,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

@Composable
internal fun CheckboxListImpl(
    property: CheckboxListProperties.Property,
    onCheckedChange: (CheckboxListProperties.Property) -> Unit,
    modifier: Modifier,
    state: State,
    content: @Composable (Color) -> Unit,
) {
    // Used only to enable the row's click; in Disabled the row ignores taps.
    val isDefault = state == State.Default
    val isActive = property == CheckboxListProperties.Property.Active

    val interactionSource = remember { MutableInteractionSource() }
    val indication = ColorIndication(PremierTheme.colorScheme.control)
    // Keyed on isActive so the lambda sees the current value: with Active it sends Empty, with
    // Empty it sends Active. Without that key it would keep sending the value from the first
    // composition.
    val onSwitch = remember(onCheckedChange, isActive) {
        {
            val newProperty = if (isActive) CheckboxListProperties.Property.Empty else CheckboxListProperties.Property.Active
            onCheckedChange(newProperty)
        }
    }

    // Exhaustive over State, so a new State member must also be handled here and in
    // toCheckboxState.
    val textColor = when (state) {
        State.Default -> PremierTheme.colorScheme.text
        State.Disabled -> PremierTheme.colorScheme.textTertiary
    }

    // clickable is applied before padding, so the 12dp padding lies inside the touch and
    // indication area.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = isDefault,
                onClick = onSwitch,
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Type argument of onChange is ignored. The new value comes from isActive, in the same
        // way as onSwitch, so tapping the box or the row gives the same result.
        Checkbox(
            type = checkboxType(isActive),
            state = state.toCheckboxState(),
            onChange = remember(onCheckedChange, isActive) {
                { _: CheckboxProperties.Type ->
                    val newProperty = if (isActive) CheckboxListProperties.Property.Empty else CheckboxListProperties.Property.Active
                    onCheckedChange(newProperty)
                }
            },
        )
        // Drawn after the checkbox with the row's 12dp spacing, and vertically centered with it.
        content.invoke(textColor)
    }
}
