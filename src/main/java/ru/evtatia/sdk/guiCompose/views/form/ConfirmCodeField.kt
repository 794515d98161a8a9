/*
 * Renders a numeric code input as a row of cells drawn over a text field that is never shown
 * itself. The caller holds the text and gets edits through onTextChanged. The field's value is
 * rebuilt from that text on each composition. Pressing Done hides the keyboard through the passed
 * controller, if there is one.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun ConfirmCodeField(modifier: Modifier, focusRequester: FocusRequester, text:String, keyboardController: SoftwareKeyboardController?, codeLenght: Int, onTextChanged: (String)->Unit, enabled: Boolean){
    // Because the value is rebuilt on each composition, the cursor always returns to text.length
    // and any selection the user makes is replaced.
    BasicTextField(
        value = TextFieldValue(
            text = text,
            selection = TextRange(text.length)
        ),
        onValueChange = { newTextFieldValue ->
              if (newTextFieldValue.text.length <= codeLenght && text.length < codeLenght){
                    // Edits pass only while the new text fits in codeLenght and the current text
                    // is still shorter than it. With codeLenght 4, "123" to "1234" passes, but
                    // once "1234" is held even a deletion to "123" is dropped because 4 is not
                    // below 4.
                    onTextChanged.invoke(newTextFieldValue.text)
              }
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        enabled = enabled,
        readOnly = false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
          imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        }),
        singleLine = true,
        // The entered code is drawn as separate cells; the inner text field itself is not shown.
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The number of cells is always codeLenght, however many digits are entered. Each
                // cell gets its index and the whole text.
                repeat(codeLenght) { index ->
                    CodeCell(index = index, text = text, modifier = Modifier)
                }
            }
        }
    )
}
