/*
 * Builds demo layouts for the checkbox: an interactive column whose rows all read one remembered
 * boolean, and a static column of bare checkboxes for screenshot comparison. Each interactive row
 * pairs a Checkbox with a label that stateText builds from that row's state and checked flag. The
 * second and fourth rows show the negation of the shared value, so they always read opposite to
 * the others.
 */
package one.premier.ui_mobile.atoms.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun CheckboxPreview(
    modifier: Modifier = Modifier,
) {
    // One flag drives all five rows, so a write from any row's callback recomposes the whole
    // column.
    val checkedState = remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .background(color = PremierTheme.colorScheme.bg)
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = Padding.x8),
            horizontalAlignment = Alignment.Start,
        ) {
            CheckboxText(
                state = CheckboxProperties.State.Default,
                checked = checkedState.value,
                onCheckedChange = { checkedState.value = it },
            )
            // Shows the negation of the flag and writes back the negation of the new value, so it
            // stays opposite the first row: with the flag false this row shows checked, and a tap
            // passes false, which sets the flag to true.
            CheckboxText(
                state = CheckboxProperties.State.Default,
                checked = !checkedState.value,
                onCheckedChange = { checkedState.value = !it },
            )
            CheckboxText(
                state = CheckboxProperties.State.Disabled,
                checked = checkedState.value,
                onCheckedChange = { checkedState.value = it },
            )
            CheckboxText(
                state = CheckboxProperties.State.Disabled,
                checked = !checkedState.value,
                onCheckedChange = { checkedState.value = it },
            )
            CheckboxText(
                state = CheckboxProperties.State.Skeleton,
                checked = !checkedState.value,
                onCheckedChange = { checkedState.value = it },
            )
        }
    }
}

/**
 * Fixed checked values and empty callbacks keep the output the same on every run; Default and
 * Disabled appear checked and unchecked, Skeleton only unchecked.
 */
@Composable
internal fun CheckboxPreviewScreenshotTest() {
    Column(
        modifier = Modifier
            .background(color = PremierTheme.colorScheme.bg)
            .padding(all = Padding.x8),
        verticalArrangement = Arrangement.spacedBy(space = Padding.x8),
        horizontalAlignment = Alignment.Start,
    ) {
        Checkbox(checked = true, state = CheckboxProperties.State.Default, onCheckedChange = { })
        Checkbox(checked = false, state = CheckboxProperties.State.Default, onCheckedChange = { })
        Checkbox(checked = true, state = CheckboxProperties.State.Disabled, onCheckedChange = { })
        Checkbox(checked = false, state = CheckboxProperties.State.Disabled, onCheckedChange = { })
        Checkbox(checked = false, state = CheckboxProperties.State.Skeleton, onCheckedChange = { })
    }
}

/**
 * The label is computed from the same state and checked values given to the box, so the text
 * always matches what the box shows; the nullable callback is passed on unchanged.
 */
@Composable
internal fun CheckboxText(
    state: CheckboxProperties.State,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = Padding.x8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            state = state,
            onCheckedChange = onCheckedChange,
        )

        Text(
            text = stateText(
                state = state,
                checked = checked,
            ),
            style = PremierTheme.typography.body4,
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
        )
    }
}

/**
 * Builds the label from the state's name plus a suffix when checked: Disabled and checked gives
 * "Disabled + selected", and Skeleton unchecked gives "Skeleton". The when has no else branch, so
 * a new State value will not compile here until it gets a name.
 */
internal fun stateText(state: CheckboxProperties.State, checked: Boolean): String {
    val baseText = when (state) {
        CheckboxProperties.State.Default -> "Default"
        CheckboxProperties.State.Disabled -> "Disabled"
        CheckboxProperties.State.Skeleton -> "Skeleton"
    }
    val selectedSuffix = if (checked) " + selected" else ""
    return baseText + selectedSuffix
}
