/*
 * Draws a tappable row with a radio button followed by a paragraph-styled label. The String and
 * AnnotatedString overloads both hand off to one private implementation, passing a lambda that
 * draws the label in a color the implementation picks. The implementation works out enabled and
 * selected flags from state and property, makes the whole row clickable, and reports the toggled
 * property through onChange without storing it. The caller must pass the new property back in for
 * the row to change.
 */
package one.premier.ui.mobile.widgets.radiobuttonlist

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
import one.premier.ui.mobile.widgets.radiobutton.RadioButton
import one.premier.ui.mobile.widgets.radiobutton.radioType

/**
 * The label is passed as a lambda taking a Color, so the implementation, not the caller, decides
 * the text color from state.
 */
@Composable
fun RadioButtonList(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    state: RadioButtonListProperties.State = RadioButtonListProperties.State.Default,
    property: RadioButtonListProperties.Property = RadioButtonListProperties.Property.Empty,
    onChange: (RadioButtonListProperties.Property) -> Unit,
) {
    RadioButtonListImpl(
        modifier = modifier,
        onChange = onChange,
        property = property,
        state = state,
        textContent = {
            Text(
                text = text,
                style = PremierTheme.typography.paragraph,
                color = it
            )
        }
    )
}

/**
 * Same as the overload above except that the label is a plain String.
 */
@Composable
fun RadioButtonList(
    modifier: Modifier = Modifier,
    text: String,
    state: RadioButtonListProperties.State = RadioButtonListProperties.State.Default,
    property: RadioButtonListProperties.Property = RadioButtonListProperties.Property.Empty,
    onChange: (RadioButtonListProperties.Property) -> Unit,
) {
    RadioButtonListImpl(
        modifier = modifier,
        onChange = onChange,
        property = property,
        state = state,
        textContent = {
            Text(
                text = text,
                style = PremierTheme.typography.paragraph,
                color = it
            )
        }
    )
}

@Composable
private fun RadioButtonListImpl(
    property: RadioButtonListProperties.Property,
    modifier: Modifier,
    state: RadioButtonListProperties.State,
    onChange: (RadioButtonListProperties.Property) -> Unit,
    textContent: @Composable (Color) -> Unit,
) {
    // Only Default is enabled; in Disabled the row ignores clicks, so onChange is never called.
    val isEnabled = state == RadioButtonListProperties.State.Default
    // Any property other than Active shows as unselected.
    val isActive = property == RadioButtonListProperties.Property.Active
    val indication = ColorIndication(highlightColor = PremierTheme.colorScheme.control)
    // Remembered so the same interaction source lives across recompositions and press feedback is
    // not lost.
    val interactionSource = remember { MutableInteractionSource() }
    // Clicking toggles the current selection
    val onActiveChange: () -> Unit = remember(onChange, isActive) {
        {
            // Keyed on isActive so a fresh lambda is built after each flip. For example, Empty
            // plus a click sends Active, and once the caller passes Active back, the next click
            // sends Empty.
            onChange(
                if (isActive) RadioButtonListProperties.Property.Empty
                else RadioButtonListProperties.Property.Active
            )
        }
    }
    // clickable comes before padding, so the 12dp padding is inside the tap and highlight area.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = isEnabled,
                onClick = onActiveChange
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The row handles clicks, so the button is given no handler of its own.
        RadioButton(
            type = radioType(isActive),
            state = state.toRadioButtonState(),
            onChange = null
        )
        // This when is an expression, so it must cover every State value and a new value needs a
        // branch here.
        val textColor = when (state) {
            RadioButtonListProperties.State.Default -> PremierTheme.colorScheme.text
            RadioButtonListProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        }
        // Drawn after the button, so the label sits to its right with 12dp between them.
        textContent(textColor)
    }
}
