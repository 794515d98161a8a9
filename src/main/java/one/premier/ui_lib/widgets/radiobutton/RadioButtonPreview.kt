/*
 * Renders a showcase screen of radio buttons in each state, all driven by one remembered boolean.
 * The boolean is mapped through radioType into two opposite types, so in every pair one box is
 * Filled and the other Empty. A tap on any box negates the boolean and recomposes the screen,
 * which swaps both boxes of each pair. RadioBox wraps a RadioButton with a text label derived from
 * the type unless an explicit label is given.
 */
package one.premier.ui_lib.widgets.radiobutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text

@Composable
fun RadioButtonPreview() {
    // Starts false, so on first composition filledModifier is radioType(false) = Empty and
    // emptyModifier is radioType(true) = Filled; the first box of each pair begins Empty.
    val isSelected = remember { mutableStateOf(false) }
    // Shared by all boxes, including the disabled ones, so a tap on any box flips the single
    // selection.
    val filledOnChecked: (Boolean) -> Unit = { isSelected.value = !isSelected.value }
    // Both are read from isSelected.value during composition, so each toggle recomputes them, and
    // they are always opposites.
    val filledModifier = radioType(isSelected.value)
    val emptyModifier = radioType(!isSelected.value)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
            ) {
                Text(
                    "Active",
                    style = PremierTheme.typography.title
                )
                RadioBox(
                    type = filledModifier,
                    state = RadioButtonProperties.State.Active,
                    onChecked = filledOnChecked
                )
                RadioBox(
                    type = emptyModifier,
                    state = RadioButtonProperties.State.Active,
                    onChecked = filledOnChecked
                )

                Text(
                    "Disabled",
                    style = PremierTheme.typography.title
                )
                RadioBox(
                    type = filledModifier,
                    state = RadioButtonProperties.State.Disabled,
                    onChecked = filledOnChecked
                )
                RadioBox(
                    type = emptyModifier,
                    state = RadioButtonProperties.State.Disabled,
                    onChecked = filledOnChecked
                )

                Text(
                    "Loading",
                    style = PremierTheme.typography.title
                )
                // The explicit label replaces the Filled/Empty text that RadioBox would otherwise
                // derive from the type.
                RadioBox(
                    type = filledModifier,
                    state = RadioButtonProperties.State.Loading,
                    label = "Skeleton",
                    onChecked = filledOnChecked
                )
            }
        }
    }
}

/**
 * Puts one radio button and its label in a vertically centred row; the label follows type, so it
 * changes whenever the preview swaps the type.
 */
@Composable
private fun RadioBox(
    type: RadioButtonProperties.Type,
    state: RadioButtonProperties.State,
    label: String? = null,
    onChecked: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {

        RadioButton(
            type = type,
            state = state,
            onClick = { onChecked(it == RadioButtonProperties.Type.Filled) }
        )
        Text(
            text = label ?: if (type == RadioButtonProperties.Type.Filled) "Filled" else "Empty",
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}
