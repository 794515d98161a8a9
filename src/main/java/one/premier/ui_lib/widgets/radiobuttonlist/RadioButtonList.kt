/*
 * Shows a selectable row made of a radio indicator and a text label. Two public overloads differ
 * only in the label type (AnnotatedString or String) and both pass to a private implementation. A
 * tap on the row never changes the selection itself: it sends the opposite property through
 * onChange. The caller must therefore store that value and pass it back as property.
 */
package one.premier.ui_lib.widgets.radiobuttonlist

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
import one.premier.ui_lib.widgets.radiobutton.RadioButton
import one.premier.ui_lib.widgets.radiobutton.radioType

/**
 * Label as an AnnotatedString. It uses the paragraph style and the colour chosen by the
 * implementation.
 */
@Composable
fun RadioButtonList(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    state: RadioButtonListProperties.State = RadioButtonListProperties.State.Default,
    property: RadioButtonListProperties.Property = RadioButtonListProperties.Property.Empty,
    onChange: (RadioButtonListProperties.Property) -> Unit,
) = RadioButtonListImpl(
    content = { textModifier, color ->
        Text(
            text = text,
            modifier = textModifier,
            color = color,
            style = PremierTheme.typography.paragraph
        )
    },
    modifier = modifier,
    onChange = onChange,
    property = property,
    state = state,
)

/**
 * Same as the AnnotatedString overload, but with a plain String label.
 */
@Composable
fun RadioButtonList(
    modifier: Modifier = Modifier,
    text: String,
    state: RadioButtonListProperties.State = RadioButtonListProperties.State.Default,
    property: RadioButtonListProperties.Property = RadioButtonListProperties.Property.Empty,
    onChange: (RadioButtonListProperties.Property) -> Unit,
) = RadioButtonListImpl(
    content = { textModifier, color ->
        Text(
            text = text,
            modifier = textModifier,
            color = color,
            style = PremierTheme.typography.paragraph
        )
    },
    modifier = modifier,
    onChange = onChange,
    property = property,
    state = state,
)

@Composable
private fun RadioButtonListImpl(
    content: @Composable (Modifier, Color) -> Unit,
    modifier: Modifier,
    onChange: (RadioButtonListProperties.Property) -> Unit,
    property: RadioButtonListProperties.Property,
    state: RadioButtonListProperties.State,
) {
    // Only Default enables the click, so a Disabled row ignores taps and shows no indication.
    val enabled = state == RadioButtonListProperties.State.Default
    // Any property other than Active counts as unselected. A tap from Empty sends Active, and a
    // tap from Active sends Empty.
    val active = property == RadioButtonListProperties.Property.Active
    // The whole row takes the tap. The click lambda is remembered with onChange and active as
    // keys, so it is rebuilt when the selection flips and does not send a stale toggle value.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ColorIndication(PremierTheme.colorScheme.control),
            enabled = enabled,
            onClick = remember(onChange, active) {
                {
                    // Clicking toggles the current selection
                    onChange(
                        if (active) RadioButtonListProperties.Property.Empty
                        else RadioButtonListProperties.Property.Active
                    )
                }
            }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null so the indicator does not take taps of its own. It only shows the active
        // type and the mapped state.
        RadioButton(
            modifier = Modifier.padding(RadioButtonListTokens.defaultPadding),
            type = radioType(active),
            state = state.toRadioButtonState(),
            onClick = null
        )
        // Disabled rows dim the label to the tertiary text colour.
        val color = when (state) {
            RadioButtonListProperties.State.Default -> PremierTheme.colorScheme.text
            RadioButtonListProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        }
        // The end padding keeps the label off the row's trailing edge. Each overload applies this
        // modifier and colour to its Text.
        content(
            Modifier.padding(end = RadioButtonListTokens.defaultPadding),
            color
        )
    }
}
