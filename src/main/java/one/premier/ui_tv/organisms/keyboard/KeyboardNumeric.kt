/*
 * Draws a fixed-size numeric keypad whose key matrix drives a keyboard controller built from the
 * given input state, length limit and callbacks. Text from a pressed key goes to insertChar, and
 * the matrix's argument-less click goes to deleteChar. Both calls suspend, so each is launched as
 * its own coroutine instead of running inside the callback. The layout supplies the pin-code key
 * set, and a pressed flag created here is shared with the matrix.
 */
package one.premier.ui_tv.organisms.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.launch

import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.organisms.keyboard.common.KeysMatrix
import one.premier.ui_tv.organisms.keyboard.helper.InputState
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout
import one.premier.ui_tv.organisms.keyboard.helper.rememberKeyboardController

@Composable
fun KeyboardNumeric(
    state: KeyboardProperties.State? = KeyboardProperties.State.Default,
    inputState: InputState = InputState(),
    maxValueLength: Int = Int.MAX_VALUE,
    onValueChanged: ((TextFieldValue) -> Unit)? = {},
    onReachMaxLength: ((TextFieldValue) -> Unit)? = {},
) {
    // Tied to this composable, so any edit still running is cancelled once the keypad leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val tokens = KeyboardTokens
    // With no remember keys, hasSpecialChars is read only on the first composition.
    val layout = remember {
        KeyboardLayout(
            includeSpecialChars = inputState.hasSpecialChars
        )
    }
    val pressed = remember { mutableStateOf(false) }
    val keyboardController = rememberKeyboardController(
        inputState = inputState,
        maxValueLength = maxValueLength,
        onValueChanged = onValueChanged,
        onReachMaxLength = onReachMaxLength,
    )
    // Remembered without keys, so it keeps the first scope and controller it saw even if later
    // recompositions produce new ones.
    val onKeyPressed: (String) -> Unit = remember {
        { key ->
            coroutineScope.launch { keyboardController.insertChar(key) }
        }
    }
    val onKeyClicked: () -> Unit = remember {
        {
            coroutineScope.launch { keyboardController.deleteChar() }
        }
    }
    Column(
        modifier = Modifier
            .width(width = tokens.NUMERIC_KEYBOARD_WIDTH)
            .height(height = tokens.NUMERIC_KEYBOARD_HEIGHT),
        verticalArrangement = Arrangement.spacedBy(space = Padding.x2),
        horizontalAlignment = Alignment.Start
    ) {
        KeysMatrix(
            state = state,
            keys = layout.keysPinCode,
            pressed = pressed,
            tokens = tokens,
            onKeyClicked = onKeyClicked,
            onKeyPressed = onKeyPressed
        )
    }
}
