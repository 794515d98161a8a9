/*
 * Renders one scrollable preview column of labelled NumericInput samples covering filled, empty,
 * partial, disabled, skeleton and error cases. Each sample keeps its own remembered value and
 * validity. Typing writes back through onValueChange, and that recomputes validity.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.input.NumericInputProperties.State.Disabled
import one.premier.ui_mobile.molecules.input.NumericInputProperties.State.Skeleton
import one.premier.ui_mobile.theme.PremierTheme

@Composable
@Preview
fun NumericInputPreview() =
    Box(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(Padding.x8)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "NumericInput",
                style = PremierTheme.typography.body2,
                modifier = Modifier.padding(bottom = Padding.x8)
            )

            // Only the initial value and state differ per row. Whether a row shows an error comes
            // from the validity rule in NumericInputWithTextPreview, not from its label.
            NumericInputWithTextPreview(text = "Filled", value = "894657")
            NumericInputWithTextPreview(text = "Empty", value = "")
            NumericInputWithTextPreview(text = "InProgress", value = "894")
            NumericInputWithTextPreview(text = "Disabled", value = "", state = Disabled)
            NumericInputWithTextPreview(text = "Disabled InProgress", value = "894", state = Disabled)
            NumericInputWithTextPreview(text = "Skeleton", value = "", state = Skeleton)
            NumericInputWithTextPreview(text = "Error", value = "894656")
        }
    }

/**
 * Holds the text in remembered state so edits persist across recomposition. It passes a
 * ValidationState whose validity and message are MutableState objects. A null state is allowed by
 * the signature and is passed straight to NumericInput.
 */
@Composable
private fun NumericInputWithTextPreview(
    text: String,
    value: String,
    state: NumericInputProperties.State? = NumericInputProperties.State.Default
) {
    val inputValue = remember {
        mutableStateOf(value)
    }
    // The key is the current text, so validity is rebuilt on every edit. Text shorter than six
    // characters counts as valid, and at six or more only "894657" does. For example, "894" is
    // valid, while "894656" has length 6 and is a different string, so it is invalid.
    val isValid = remember(inputValue.value) {
        mutableStateOf(inputValue.value.length < 6 || inputValue.value == "894657")
    }

    Text(
        text = text,
        style = PremierTheme.typography.body2,
    )

    NumericInput(
        modifier = Modifier.fillMaxWidth(),
        value = inputValue.value,
        state = state,
        validationState = ValidationState(
            valid = isValid,
            errorMessage = remember { mutableStateOf("Неверный код") }
        ),
        onValueChange = { inputValue.value = it }
    )
}
