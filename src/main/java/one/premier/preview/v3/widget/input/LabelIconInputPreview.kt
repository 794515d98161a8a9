/*
 * Renders a preview column of labelled Input fields that all carry the bell icon, one per state:
 * empty with a placeholder, long filled text, disabled, with validation, and skeleton. Each
 * editable sample holds its own remembered TextFieldValue, and its onValueChange writes back to
 * that state, so typing in one field leaves the others unchanged.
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
import one.premier.icons.alertfeedback.alertFeedback
import one.premier.icons.alertfeedback.bell.bell02
import one.premier.ui.core.widgets.ValidationState
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.input.Input
import one.premier.ui.mobile.widgets.input.InputProperties
import one.premier.ui.mobile.widgets.text.Text

/**
 * Takes no parameters, so the Compose preview tooling can call it directly.
 */
@Preview
@Composable
fun LabelIconInputPreview() {
//sampler:start
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
// Заголовок
        Text(
            text = "Label + Icon Input",
            style = PremierTheme.typography.title
        )
// Базовое состояние
        var value by remember { mutableStateOf(TextFieldValue("")) }
        // Only the first field uses this local; the later fields read Icons.alertFeedback.bell02
        // inline.
        val icon = Icons.alertFeedback.bell02
        // Only this sample passes a placeholder, and its value starts as an empty string.
        Input(value = value, onValueChange = { value = it }, label = "Label", placeholder = "Placeholder", icon = icon)

// Длинная заполненная строка
        var longValue by remember { mutableStateOf(TextFieldValue("Filled Filled Filled Filled Filled Filled Filled Filled")) }
        // The starting text is longer than a typical field, so this sample shows how Input lays
        // out overflowing content.
        Input(value = longValue, onValueChange = { longValue = it }, label = "Label", icon = Icons.alertFeedback.bell02)

// Disabled
        var disabledValue by remember { mutableStateOf(TextFieldValue("Disabled")) }
        // The update callback stays wired even in the Disabled state.
        Input(
            value = disabledValue,
            onValueChange = { disabledValue = it },
            state = InputProperties.State.Disabled,
            label = "Label",
            icon = Icons.alertFeedback.bell02
        )

// Validation
        var valLabelIconValue by remember { mutableStateOf(TextFieldValue("Validation")) }
        // Both holders are plain remembered MutableState values. Visibility starts false and
        // nothing in this preview changes it.
        val isVisibleFlow = remember { mutableStateOf(false) }
        val textFlow = remember { mutableStateOf("Validation message") }
        // A new ValidationState is built on each recomposition, but it wraps the same two
        // remembered state objects.
        Input(
            value = valLabelIconValue,
            onValueChange = { valLabelIconValue = it },
            label = "Label",
            validation = ValidationState(isVisibleFlow, textFlow),
            icon = Icons.alertFeedback.bell02
        )

// Лоадер
        Input(
            value = TextFieldValue("Skeleton"),
            onValueChange = {},
            state = InputProperties.State.Skeleton,
            label = "Label",
            validation = ValidationState(),
            icon = Icons.alertFeedback.bell02
        )
//sampler:end
    }
}
