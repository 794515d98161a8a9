/*
 * Renders a preview column of four CheckboxList rows, a Default pair and a Disabled pair, on the
 * theme background. One remembered Boolean feeds every row: "Empty" rows get properties built from
 * it and "Active" rows from its negation. A shared handler writes any reported value back into
 * that Boolean, so all four rows recompose together.
 */
package one.premier.ui.mobile.widgets.checkboxlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

@Preview
@Composable
fun CheckboxListPreview() {
    // Starts false, so "Empty" rows begin unchecked and "Active" rows begin checked.
    val checkedA = remember { mutableStateOf(false) }

    val propsA = checkboxListProperty(checkedA.value)
    // The negation keeps each pair opposite. With checkedA false, propsB is built from true. After
    // the handler stores true, propsA uses true and propsB uses false.
    val propsB = checkboxListProperty(!checkedA.value)

    // remember keeps one lambda instance across recompositions for all four rows. It stores
    // whatever Boolean a row passes.
    val checkedHandler = remember {
        { checked: Boolean -> checkedA.value = checked }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        Text("CheckBoxList", style = PremierTheme.typography.title)

        Text("Default", style = PremierTheme.typography.h2)

        CheckboxList(
            Modifier,
            text = "Empty",
            state = CheckboxListProperties.State.Default,
            property = propsA,
            onCheckedChange = checkedHandler
        )
        CheckboxList(
            Modifier,
            text = "Active",
            state = CheckboxListProperties.State.Default,
            property = propsB,
            onCheckedChange = checkedHandler
        )

        Text("Disabled", style = PremierTheme.typography.h2)

        // Disabled rows reuse the same properties and handler as the Default rows, so they always
        // mirror those values. Only state differs.
        CheckboxList(
            Modifier,
            text = "Empty",
            state = CheckboxListProperties.State.Disabled,
            property = propsA,
            onCheckedChange = checkedHandler
        )
        CheckboxList(
            Modifier,
            text = "Active",
            state = CheckboxListProperties.State.Disabled,
            property = propsB,
            onCheckedChange = checkedHandler
        )
    }
}
