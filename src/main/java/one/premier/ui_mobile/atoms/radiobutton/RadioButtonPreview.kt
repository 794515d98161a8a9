/*
 * Preview screen showing the radio button in each of its three states, all driven by one
 * remembered Boolean. Every row reads and writes that same flag, so tapping any row updates all
 * five at once.
 */
package one.premier.ui_mobile.atoms.radiobutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun RadioButtonStatePreview(modifier: Modifier = Modifier) {
    // remember keeps the flag across recompositions, and writing it recomposes every row.
    val selectedState = remember { mutableStateOf(false) }
    val isSelected = selectedState.value
    // Stores the Boolean that the radio button hands back, so the flag follows the button's own
    // report rather than a local toggle.
    val onSelected: (Boolean) -> Unit = {
        selectedState.value = it
    }
    Box(modifier = modifier.background(color = PremierTheme.colorScheme.bg), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            RadioBox(
                isSelected = isSelected, state = RadioButtonProperties.State.Default, onChange = onSelected
            )
            // The inverted flag means the Default pair always shows one selected and one
            // unselected button side by side.
            RadioBox(
                isSelected = !isSelected, state = RadioButtonProperties.State.Default, onChange = onSelected
            )
            RadioBox(
                isSelected = isSelected, state = RadioButtonProperties.State.Disabled, onChange = onSelected
            )
            // The Disabled pair uses the same inversion.
            RadioBox(
                isSelected = !isSelected, state = RadioButtonProperties.State.Disabled, onChange = onSelected
            )
            RadioBox(
                isSelected = isSelected, state = RadioButtonProperties.State.Skeleton, onChange = onSelected
            )
        }
    }
}

@Composable
private fun RadioBox(
    isSelected: Boolean,
    state: RadioButtonProperties.State,
    onChange: (Boolean) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onChange, state = state)
        // Because this when is an expression, it must cover every State value, so adding a state
        // needs a new label branch here.
        val text = when (state) {
            RadioButtonProperties.State.Default -> "Default"
            RadioButtonProperties.State.Disabled -> "Disabled"
            RadioButtonProperties.State.Skeleton -> "Skeleton"
        }

        // Selected rows get a suffix: for example, Disabled and selected reads "Disabled +
        // selected".
        Text(
            text = if (isSelected) "$text + selected" else text,
            modifier = Modifier.padding(start = 20.dp),
            style = PremierTheme.typography.body3,
            maxLines = 1
        )
    }
}
