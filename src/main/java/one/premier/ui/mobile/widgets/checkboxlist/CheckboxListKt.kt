/*
 * Draws a checkbox row with a text label, for either styled or plain text. Both public overloads
 * pass a label-drawing lambda to one private implementation. That implementation makes the whole
 * padded row the click target and picks the label color from the state. The checked value is not
 * stored here: the caller receives the toggled Property through onCheckedChange and must pass it
 * back in.
 */
package one.premier.ui.mobile.widgets.checkboxlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import one.premier.ui.core.widgets.ColorIndication
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.checkbox.Checkbox
import one.premier.ui.mobile.widgets.checkbox.checkboxType
import one.premier.ui.mobile.widgets.checkboxlist.CheckboxListProperties.Property
import one.premier.ui.mobile.widgets.checkboxlist.CheckboxListProperties.State

/**
 * Overload for styled text; spans in the AnnotatedString are kept and the color comes from the
 * implementation.
 */
@Composable
fun CheckboxList(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    state: State = State.Default,
    property: Property = Property.Empty,
    onCheckedChange: (Property) -> Unit,
) {
    CheckboxListImpl(
        modifier = modifier,
        onCheckedChange = onCheckedChange,
        property = property,
        state = state,
        textContent = { color ->
            Text(text, style = PremierTheme.typography.paragraph, color = color)
        },
    )
}

/**
 * Plain String overload, otherwise the same as the AnnotatedString one.
 */
@Composable
fun CheckboxList(
    modifier: Modifier = Modifier,
    text: String,
    state: State = State.Default,
    property: Property = Property.Empty,
    onCheckedChange: (Property) -> Unit,
) {
    CheckboxListImpl(
        modifier = modifier,
        onCheckedChange = onCheckedChange,
        property = property,
        state = state,
        textContent = { color ->
            Text(text, style = PremierTheme.typography.paragraph, color = color)
        },
    )
}

/**
 * textContent takes the color so the label can dim with the state while each overload keeps its
 * own Text call.
 */
@Composable
private fun CheckboxListImpl(
    modifier: Modifier,
    onCheckedChange: (Property) -> Unit,
    property: Property,
    state: State,
    textContent: @Composable (color: Color) -> Unit,
) {
    // Only Property.Active counts as checked; any other value shows unchecked, and a click then
    // requests Active.
    val isActive = property == Property.Active
    // Clicks are enabled only for State.Default, so a Disabled row ignores them.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ColorIndication(PremierTheme.colorScheme.control),
            enabled = state == State.Default,
            // Clicking the row toggles the checked property
            onClick = { onCheckedChange(if (isActive) Property.Empty else Property.Active) },
        ).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onChange is empty; the box only reflects isActive, and toggling goes through the row's
        // onClick.
        Checkbox(
            type = checkboxType(isActive),
            state = state.toCheckboxState(),
            onChange = {},
        )

        // Exhaustive over both states, so a new State value needs a branch here.
        val textColor = when (state) {
            State.Default -> PremierTheme.colorScheme.text
            State.Disabled -> PremierTheme.colorScheme.textTertiary
        }
        textContent(textColor)
    }
}
