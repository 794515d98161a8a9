/*
 * Previews InputPin in four states on the theme background, under a title. Each labelled row keeps
 * its own text state, so edits in interactive preview stay in that row and return through
 * onValueChange. Validity is recomputed whenever that text changes.
 */
package one.premier.ui.mobile.widgets.inputpin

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui.core.widgets.ValidationState
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

@Preview
@Composable
fun InputPinPreview() {
    // Background comes before padding, so the theme colour also fills the 16dp margin; scrolling
    // keeps every row reachable in a short preview.
    Box(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "InputPin",
                style = PremierTheme.typography.title,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            InputPinWithTextPreview("Filled", "894657")
            InputPinWithTextPreview("Empty", "")
            InputPinWithTextPreview("InProgress", "894")
            // Six digits that differ from the expected code, so this row starts invalid, while
            // "894" above stays valid because it has fewer than six digits.
            InputPinWithTextPreview("Error", "894656")
        }
    }
}

@Composable
private fun InputPinWithTextPreview(
    text: String,
    initialValue: String,
) {
    // initialValue is read only on first composition; after that, input replaces it through
    // onValueChange.
    var value by remember { mutableStateOf(value = initialValue) }
    // Valid while the code is still incomplete or equals the expected code
    val isValid = remember(value) { mutableStateOf(value = value.length < 6 || value == "894657") }

    Text(text = text, style = PremierTheme.typography.h2)
    // isValid is remembered with value as its key, so a new state object is passed each time the
    // text changes.
    InputPin(
        value = value,
        validationState = ValidationState(isValid, remember { mutableStateOf("Неверный код") }),
        modifier = Modifier.fillMaxWidth(),
        onValueChange = { value = it },
    )
}
