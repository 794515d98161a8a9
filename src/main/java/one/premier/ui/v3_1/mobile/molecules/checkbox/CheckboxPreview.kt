/*
 * Renders a preview panel of the checkbox component in five state combinations, all driven by one
 * boolean held in CheckboxPreview. Each row comes from CheckboxText, which pairs a Checkbox with a
 * one-line label from stateText, so the label matches the state and checked flag passed to that
 * row. Every row's callback flips the same boolean, so tapping one row changes every row at once.
 */
package one.premier.ui.v3_1.mobile.molecules.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vk.recompose.highlighter.HighlighterModifier

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun CheckboxPreview(
    modifier: Modifier = Modifier,
) {
    // This is the single source of truth for all rows. remember keeps it across recompositions,
    // and it starts unchecked.
    var state by remember { mutableStateOf(false) }
    Row(
        modifier =
            modifier
                .background(color = PremierTheme.colorScheme.bg)
                .padding(all = 16.dp)
                .then(HighlighterModifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.x4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Default and Disabled each get two rows, one bound to state and one to !state, so
            // each shows one checked and one unchecked variant. The callback ignores the Boolean
            // the Checkbox passes and just inverts state, which keeps the paired rows opposite
            // each other.
            CheckboxText(
                onCheckedChange = { state = !state },
                state = CheckboxProperties.State.Default,
                checked = state,
            )
            CheckboxText(
                onCheckedChange = { state = !state },
                state = CheckboxProperties.State.Default,
                checked = !state,
            )
            CheckboxText(
                onCheckedChange = { state = !state },
                state = CheckboxProperties.State.Disabled,
                checked = state,
            )
            CheckboxText(
                onCheckedChange = { state = !state },
                state = CheckboxProperties.State.Disabled,
                checked = !state,
            )
            // Skeleton gets only one row, bound to !state, so it starts out checked.
            CheckboxText(
                onCheckedChange = { state = !state },
                state = CheckboxProperties.State.Skeleton,
                checked = !state,
            )
        }
    }
}

@Composable
private fun CheckboxText(
    state: CheckboxProperties.State,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.x4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            state = state,
            onCheckedChange = onCheckedChange,
        )
        Text(
            text = stateText(state, checked),
            style = PremierTheme.typography.body4,
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
        )
    }
}

/**
 * Builds the label from the state's name, adding a suffix when checked. For example, a state named
 * Disabled gives "Disabled + selected" when checked is true and just "Disabled" when it is false.
 */
fun stateText(
    state: CheckboxProperties.State,
    checked: Boolean,
): String = "${state.name}${if (checked) " + selected" else ""}"
