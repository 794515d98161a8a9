/*
 * Renders a design-time preview of the Input widget in a padded column, with a title above five
 * inputs that differ in starting text, state (Disabled, Skeleton) and validation setup.
 */
package one.premier.preview.v3.widget.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui.core.widgets.ValidationState
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.input.Input
import one.premier.ui.mobile.widgets.input.InputProperties
import one.premier.ui.mobile.widgets.text.Text

@Preview
@Composable
fun DefaultInputPreview() {
    // Spacing of 16.dp is placed between each child, and the same padding surrounds the column.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
    ) {
        Text(
            text = "Default Input",
            style = PremierTheme.typography.title
        )

        // The remembered state keeps the TextFieldValue across recompositions, and onValueChange
        // writes each edit back into it; without that write-back, typed text would not appear in
        // the field.
        var value1 by remember { mutableStateOf(TextFieldValue("")) }
        Input(
            value = value1,
            onValueChange = { value1 = it },
            placeholder = "Placeholder",
        )

        // This text is long enough to show how a filled field handles content that is wider than
        // it is.
        var value2 by remember { mutableStateOf(TextFieldValue("Filled Filled Filled Filled Filled Filled Filled Filled")) }
        Input(
            value = value2,
            onValueChange = { value2 = it },
        )

        var value3 by remember { mutableStateOf(TextFieldValue("Disabled")) }
        Input(
            value = value3,
            state = InputProperties.State.Disabled,
            onValueChange = { value3 = it },
        )

        // The two remembered states feed ValidationState: the Boolean starts as false and the
        // message is "Validation message".
        var value4 by remember { mutableStateOf(TextFieldValue("Validation")) }
        Input(
            value = value4,
            validation = ValidationState(
                remember { mutableStateOf(false) },
                remember { mutableStateOf("Validation message") },
            ),
            onValueChange = { value4 = it },
        )

        // A new TextFieldValue is created on each recomposition and edits are dropped, so this
        // field always shows "Skeleton".
        Input(
            value = TextFieldValue("Skeleton"),
            state = InputProperties.State.Skeleton,
            validation = ValidationState(),
            onValueChange = {},
        )
    }
}
