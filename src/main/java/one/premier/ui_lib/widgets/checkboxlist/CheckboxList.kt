/*
 * Draws a checkbox and its label as one clickable row, with a plain String or an AnnotatedString
 * label. Both public overloads wrap the label in a paragraph-styled Text and pass it, with state
 * and property, to one private implementation. That implementation turns a row click into a
 * callback carrying the opposite property, and picks the label color from the state. The row keeps
 * no checked value of its own, so the caller must pass the reported property back in for the
 * checkmark to change.
 */
package one.premier.ui_lib.widgets.checkboxlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.ColorIndication
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.checkbox.Checkbox
import one.premier.ui_lib.widgets.checkbox.checkboxType

@Composable
fun CheckboxList(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    state: CheckboxListProperties.State = CheckboxListProperties.State.Default,
    property: CheckboxListProperties.Property = CheckboxListProperties.Property.Empty,
    onCheckedChange: (CheckboxListProperties.Property) -> Unit
) {
    // The label lambda takes its modifier and color from the implementation, so padding and state
    // coloring are decided in one place for both overloads.
    CheckboxListImpl(
        content = { textModifier, color ->
            Text(
                modifier = textModifier,
                text = text,
                style = PremierTheme.typography.paragraph,
                color = color
            )
        },
        state = state,
        property = property,
        onCheckedChange = onCheckedChange,
        modifier = modifier
    )
}

@Composable
fun CheckboxList(
    modifier: Modifier = Modifier,
    text: String,
    state: CheckboxListProperties.State = CheckboxListProperties.State.Default,
    property: CheckboxListProperties.Property = CheckboxListProperties.Property.Empty,
    onCheckedChange: (CheckboxListProperties.Property) -> Unit
) {
    // Same wiring as the AnnotatedString overload, differing only in the label type.
    CheckboxListImpl(
        content = { textModifier, color ->
            Text(
                modifier = textModifier,
                text = text,
                style = PremierTheme.typography.paragraph,
                color = color
            )
        },
        state = state,
        property = property,
        onCheckedChange = onCheckedChange,
        modifier = modifier
    )
}

@Composable
private fun CheckboxListImpl(
    property: CheckboxListProperties.Property,
    onCheckedChange: (CheckboxListProperties.Property) -> Unit,
    modifier: Modifier,
    state: CheckboxListProperties.State,
    content: @Composable (Modifier, Color) -> Unit
) {
    // Only Default enables the row click; Disabled still draws the row but ignores taps.
    val isClickable = state == CheckboxListProperties.State.Default
    // Any property other than Active counts as unchecked.
    val isChecked = property == CheckboxListProperties.Property.Active

    val interactionSource = remember { MutableInteractionSource() }
    val indication = ColorIndication(PremierTheme.colorScheme.control)
    // Keyed on the callback and the current check value, so the lambda is rebuilt when either
    // changes and never reports a stale toggle. With Active a click sends Empty, and with Empty it
    // sends Active.
    val checkedClick =  remember(onCheckedChange, isChecked) {
        {
            onCheckedChange(
                if (isChecked) CheckboxListProperties.Property.Empty else CheckboxListProperties.Property.Active
            )
        }
    }

    Row(
        modifier = modifier.then(Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = isClickable,
                onClick = checkedClick
            )),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole row handles clicks, so the checkbox itself ignores them
        Checkbox(
            type = checkboxType(isChecked),
            state = state.toCheckboxState(),
            modifier = Modifier.padding(CheckboxListTokens.checkboxPadding),
            onCheckedChange = remember { {} }
        )

        // This when has no else branch, so a new state value needs its own branch here.
        val textColor = when (state) {
            CheckboxListProperties.State.Default -> PremierTheme.colorScheme.text
            CheckboxListProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        }

        // The end padding keeps the label off the row's trailing edge.
        content(
            Modifier.padding(end = CheckboxListTokens.defaultPadding),
            textColor
        )
    }
}
