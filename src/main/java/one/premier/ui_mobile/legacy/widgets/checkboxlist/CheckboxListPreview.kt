/*
 * Shows the legacy CheckboxList rows in the Default and Disabled states, each in both values, all
 * driven by one remembered Boolean. Each pair passes checked to one row and its negation to the
 * other, so the rows always hold opposite values. A click on any enabled row flips all four rows
 * at once.
 */
package one.premier.ui_mobile.legacy.widgets.checkboxlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Preview
@Composable
fun CheckboxListPreview() {
    // Starts as false, so each row first shows the value its label names: "Empty" gets Empty and
    // "Active" gets Active.
    val checked = remember { mutableStateOf(false) }
    // The received property is ignored. The flag is simply inverted, which matches the requested
    // value only while rows stay in sync with checked.
    val onCheckedChange = remember {
        { _: CheckboxListProperties.Property -> checked.value = !checked.value }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "CheckBoxList",
            style = PremierTheme.legacyTypography.title,
        )
        Text(
            text = "Default",
            style = PremierTheme.legacyTypography.h2,
        )
        // Gets checkboxListProperty(checked.value), so it stays Empty until the first toggle.
        CheckboxList(
            text = "Empty",
            property = checkboxListProperty(checked.value),
            onCheckedChange = onCheckedChange,
        )
        // Negated flag, so this row always shows the opposite of the row above.
        CheckboxList(
            text = "Active",
            property = checkboxListProperty(!checked.value),
            onCheckedChange = onCheckedChange,
        )
        Text(
            text = "Disabled",
            style = PremierTheme.legacyTypography.h2,
        )
        // The row click is disabled here, but the row shares the same flag, so it follows toggles
        // made on the Default rows.
        CheckboxList(
            text = "Empty",
            state = CheckboxListProperties.State.Disabled,
            property = checkboxListProperty(checked.value),
            onCheckedChange = onCheckedChange,
        )
        CheckboxList(
            text = "Active",
            state = CheckboxListProperties.State.Disabled,
            property = checkboxListProperty(!checked.value),
            onCheckedChange = onCheckedChange,
        )
    }
}
