/*
 * Renders a design preview of the legacy checkbox widget as a themed screen with a title and
 * Active, Disabled and Loading sections, each row pairing a Checkbox with a label. One remembered
 * Boolean, stateLoading, drives every checkbox. Rows labelled Empty take their type from it
 * directly, and rows labelled Filled take it from its negation, so the two kinds always show
 * opposite types. Every onCheckedChange lambda writes back into that same Boolean, and the
 * recomposition that follows recomputes every derived type at once.
 */
package one.premier.ui_mobile.legacy.widgets.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Preview
@Composable
internal fun CheckBoxPreview() {

    // Starts false, so on first composition the Empty rows get Type.Empty and the Filled rows get
    // Type.Filled; remember keeps the value across recompositions of the preview.
    var stateLoading by remember { mutableStateOf(value = false) }

    // Recomputed on each composition and shared by the Active Empty, Disabled Empty and Loading
    // rows, so all three change together; for example, stateLoading = true gives Type.Filled here.
    val loading: CheckboxProperties.Type = checkboxType(checked = stateLoading)

    // A fixed State that does not depend on stateLoading; only the checkbox in the Loading section
    // receives it.
    val loaded: CheckboxProperties.State = CheckboxProperties.State.Loading

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    all = 16.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Stacks headings and rows with 16dp between each, so the section headings carry no
            // padding of their own.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "CheckBox",
                    style = PremierTheme.legacyTypography.title
                )
                Text(
                    "Active",
                    style = PremierTheme.legacyTypography.h2
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Stores the reported value straight into stateLoading, which changes this row
                    // and, through the negation, the Filled rows too.
                    Checkbox(
                        checkboxType = loading,
                        onCheckedChange = { isChecked -> stateLoading = isChecked }
                    )
                    Text(
                        "Empty",
                        style = PremierTheme.legacyTypography.body
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Negating stateLoading keeps this row opposite the Empty row: false gives
                    // Filled and true gives Empty. The callback stores isChecked unnegated, so
                    // afterwards this row shows checkboxType(!isChecked).
                    Checkbox(
                        checkboxType = checkboxType(checked = !stateLoading),
                        onCheckedChange = { isChecked ->
                            stateLoading = isChecked
                        }
                    )
                    Text(
                        "Filled",
                        style = PremierTheme.legacyTypography.body
                    )
                }
                Text(
                    "Disabled",
                    style = PremierTheme.legacyTypography.h2
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Same type source as the Active Empty row, so it mirrors that row;
                    // CheckboxTokens.opacity maps Disabled with Empty to 0.48.
                    Checkbox(
                        checkboxType = loading,
                        state = CheckboxProperties.State.Disabled,
                        onCheckedChange = { isChecked ->
                            stateLoading = isChecked
                        }
                    )
                    Text(
                        "Empty",
                        style = PremierTheme.legacyTypography.body
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Disabled counterpart of the Filled row; CheckboxTokens.opacity returns 1 for
                    // Disabled with Filled, so only the Empty disabled row is dimmed there.
                    Checkbox(
                        checkboxType = checkboxType(checked = !stateLoading),
                        state = CheckboxProperties.State.Disabled,
                        onCheckedChange = { isChecked ->
                            stateLoading = isChecked
                        }
                    )
                    Text(
                        "Filled",
                        style = PremierTheme.legacyTypography.body
                    )
                }

                Text(
                    "Loading",
                    style = PremierTheme.legacyTypography.h2
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The only row given the loaded State; its type still follows stateLoading
                    // through loading.
                    Checkbox(
                        checkboxType = loading,
                        state = loaded,
                        onCheckedChange = { isChecked ->
                            stateLoading = isChecked
                        }
                    )
                    Text(
                        "Skeleton",
                        style = PremierTheme.legacyTypography.body
                    )
                }
            }
        }
    }

}
