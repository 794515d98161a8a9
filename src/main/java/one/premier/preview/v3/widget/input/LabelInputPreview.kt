/*
 * Renders a design-time preview of five Input variants stacked under a title: empty with a
 * placeholder, prefilled, disabled, with a validation state, and skeleton. Each editable variant
 * keeps its own remembered TextFieldValue and writes edits back through onValueChange, so typing
 * in an interactive preview changes only that field.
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
fun LabelInputPreview() {
    // Padding comes before fillMaxSize, so the column fills the space left inside a 16 dp inset.
    val modifier = Modifier
        .padding(16.dp)
        .fillMaxSize()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "Label Input", style = PremierTheme.typography.title)

        // Without remember, each recomposition would rebuild the state and reset the field to
        // empty, discarding what was typed.
        var emptyValue by remember { mutableStateOf(TextFieldValue("")) }
        Input(
            value = emptyValue,
            onValueChange = { emptyValue = it },
            label = "Label",
            placeholder = "Placeholder"
        )

        var filledValue by remember { mutableStateOf(TextFieldValue("Filled Filled Filled Filled Filled Filled Filled Filled")) }
        Input(
            value = filledValue,
            onValueChange = { filledValue = it },
            label = "Label",
        )

        var disabledValue by remember { mutableStateOf(TextFieldValue("Disabled")) }
        Input(
            value = disabledValue,
            onValueChange = { disabledValue = it },
            state = InputProperties.State.Disabled,
            label = "Label",
        )

        // Both ValidationState arguments are remembered states, a boolean starting at false and a
        // message string, so they survive recomposition like the field value.
        var validationValue by remember { mutableStateOf(TextFieldValue("Validation")) }
        Input(
            value = validationValue,
            onValueChange = { validationValue = it },
            label = "Label",
            validation = ValidationState(
                remember { mutableStateOf(false) },
                remember { mutableStateOf("Validation message") }
            )
        )

        // No state is kept here: the value is rebuilt on each recomposition and onValueChange
        // ignores input, so the field keeps showing "Skeleton".
        Input(
            value = TextFieldValue("Skeleton"),
            onValueChange = {},
            state = InputProperties.State.Skeleton,
            label = "Label",
            validation = ValidationState()
        )
    }
}
