/*
 * Renders a preview column of Input fields, one per case: empty with a placeholder, long filled
 * text, disabled, with a validation object, and skeleton. All but the last carry the Bell02 icon.
 * Each editable field keeps its own remembered TextFieldValue and writes edits back through
 * onValueChange, so no two fields share state.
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

import one.premier.Icons
import one.premier.icons.alertfeedback.AlertFeedback
import one.premier.icons.alertfeedback.bell.Bell02
import one.premier.ui.core.widgets.ValidationState
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.input.Input
import one.premier.ui.mobile.widgets.input.InputProperties
import one.premier.ui.mobile.widgets.text.Text

@Preview
@Composable
internal fun DefaultIconInputPreview() {
    // The same 16 dp serves as both the outer padding and the gap between stacked children.
    val contentPadding = 16.dp

    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(contentPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Default + Icon Input", style = PremierTheme.typography.title)
        // remember keeps the value across recompositions; without it, each recomposition would
        // reset the text to empty.
        var emptyValue by remember { mutableStateOf(TextFieldValue(text = "")) }
        Input(
            value = emptyValue,
            onValueChange = { emptyValue = it },
            placeholder = "Placeholder",
            icon = Icons.AlertFeedback.Bell02,
        )

        // A long repeated text shows a filled value beside the icon.
        var filledValue by remember {
            mutableStateOf(TextFieldValue(text = "Filled Filled Filled Filled Filled Filled Filled Filled"))
        }
        Input(
            value = filledValue,
            onValueChange = { filledValue = it },
            icon = Icons.AlertFeedback.Bell02,
        )

        var disabledValue by remember { mutableStateOf(TextFieldValue(text = "Disabled")) }
        Input(
            value = disabledValue,
            onValueChange = { disabledValue = it },
            state = InputProperties.State.Disabled,
            icon = Icons.AlertFeedback.Bell02,
        )

        var validationValue by remember { mutableStateOf(TextFieldValue(text = "Validation")) }
        // Both validation states are wrapped in remember so they survive recomposition instead of
        // being rebuilt with their initial values on each pass.
        Input(
            value = validationValue,
            onValueChange = { validationValue = it },
            validation = ValidationState(
                remember { mutableStateOf(false) },
                remember { mutableStateOf("Validation message") },
            ),
            icon = Icons.AlertFeedback.Bell02,
        )

        // The value is rebuilt on every recomposition and onValueChange drops edits, so this field
        // always shows "Skeleton". It takes a default ValidationState() and has no icon.
        Input(
            value = TextFieldValue(text = "Skeleton"),
            onValueChange = { },
            state = InputProperties.State.Skeleton,
            validation = ValidationState(),
        )
    }
}
