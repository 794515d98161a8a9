/*
 * Shows a preview of four checkbox-list rows: a Default pair and a Disabled pair. One remembered
 * Boolean sets the checked property of every row. Within each pair, the two rows always show
 * opposite properties. A shared callback inverts that Boolean, so tapping any row swaps which row
 * in each pair reads Active.
 */
package one.premier.ui_lib.widgets.checkboxlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text

@Preview
@Composable
public fun CheckboxListPreview() {
    // Starts as false, so the first row of each pair renders Empty and the second renders Active.
    val firstCheckboxState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the current flag rather than being stored separately.
    val property = checkboxListProperty(firstCheckboxState.value)
    val secondProperty = checkboxListProperty(firstCheckboxState.value.not())
    // Remembered so the same lambda instance is passed on each recomposition. The argument is
    // ignored and the flag is simply inverted, e.g. false becomes true, which makes property
    // Active and secondProperty Empty.
    val onChangeState = remember {
        { _: Any? -> firstCheckboxState.value = !firstCheckboxState.value }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(text = "Default", style = PremierTheme.typography.title)

        CheckboxList(
            modifier = Modifier,
            text = "Empty",
            state = CheckboxListProperties.State.Default,
            property = property,
            onCheckedChange = onChangeState
        )
        Spacer(modifier = Modifier.height(16.dp))
        CheckboxList(
            modifier = Modifier,
            text = "Active",
            state = CheckboxListProperties.State.Default,
            property = secondProperty,
            onCheckedChange = onChangeState,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(text = "Disabled", style = PremierTheme.typography.title)

        // Disabled rows reuse the same properties and callback, so they mirror the checked states
        // of the Default rows.
        CheckboxList(
            modifier = Modifier,
            text = "Empty",
            state = CheckboxListProperties.State.Disabled,
            property = property,
            onCheckedChange = onChangeState
        )
        Spacer(modifier = Modifier.height(16.dp))
        CheckboxList(
            modifier = Modifier,
            text = "Active",
            state = CheckboxListProperties.State.Disabled,
            property = secondProperty,
            onCheckedChange = onChangeState,
        )
    }
}
