/*
 * Keeps the edited text, cursor position and special-character flag as Compose observable states,
 * so every holder of one instance sees the same live values.
 */
package one.premier.ui_tv.organisms.keyboard.helper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

data class InputState(
    val textFieldValue: MutableState<TextFieldValue> = mutableStateOf(value = TextFieldValue()),
    val cursor: MutableState<Int> = mutableIntStateOf(value = textFieldValue.value.text.length),
    val hasSpecialChars: MutableState<Boolean> = mutableStateOf(value = true),
)
