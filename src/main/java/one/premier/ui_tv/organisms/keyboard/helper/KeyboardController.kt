/*
 * Applies on-screen keyboard edits to a shared InputState. Each suspend edit runs under one mutex,
 * so edits happen one at a time. An edit changes a private StringBuilder copy of the text and the
 * state's cursor, then publishValue pushes a fresh TextFieldValue into the state and the
 * callbacks. setTextInputState must run before any edit, because the edits read the lateinit
 * state; rememberKeyboardController calls it when it creates the controller.
 */
package one.premier.ui_tv.organisms.keyboard.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeyboardController(
    private val maxValueLength: Int = Int.MAX_VALUE,
    private val onValueChanged: (TextFieldValue) -> Unit = {},
    private val onReachMaxLength: (TextFieldValue) -> Unit = {},
) {
    private val mutex = Mutex()

    private var textBuffer by mutableStateOf(value = StringBuilder())

    internal lateinit var textInputState: InputState

    fun getTextInputState(): InputState = textInputState

    fun setTextInputState(textInputState: InputState) {
        // Passing an equal state again keeps the current buffer. A different state replaces it,
        // and the buffer is rebuilt from that state's text.
        if (this::textInputState.isInitialized && this.textInputState == textInputState) {
            return
        }

        this.textInputState = textInputState
        this.textBuffer = StringBuilder(textInputState.textFieldValue.value.text)
    }

    suspend fun insertDigit(digit: String?) {
        mutex.withLock {
            // The length is checked before inserting, so a full buffer ignores further input and
            // does not publish.
            if (textBuffer.length < maxValueLength) {
                textBuffer.insert(textInputState.cursor.value, digit)
                textInputState.cursor.value++
                publishValue()
            }
        }
    }

    suspend fun insertChar(char: String?) {
        mutex.withLock {
            // Null or empty strings are ignored here, which insertDigit does not check.
            if (!char.isNullOrEmpty() && textBuffer.length < maxValueLength) {
                textBuffer.insert(textInputState.cursor.value, char)
                textInputState.cursor.value++
                publishValue()
            }
        }
    }

    suspend fun deleteChar() {
        mutex.withLock {
            if (textInputState.cursor.value > 0) {
                // Removes the character left of the cursor. For example, "abc" with the cursor at
                // 2 becomes "ac" with the cursor at 1.
                textBuffer.deleteAt(textInputState.cursor.value - 1)
                textInputState.cursor.value--
                publishValue()
            }
        }
    }

    suspend fun clear() {
        mutex.withLock {
            if (textBuffer.isNotEmpty()) {
                textBuffer.clear()
                textInputState.cursor.value = 0
                publishValue()
            }
        }
    }

    suspend fun moveCursor(move: Int) {
        mutex.withLock {
            val position = textInputState.cursor.value + move
            // The position may equal the buffer length, which puts the cursor after the last
            // character. Moves outside 0..length are dropped without publishing.
            if (position >= 0 && position <= textBuffer.length) {
                textInputState.cursor.value = position
                publishValue()
            }
        }
    }

    private fun publishValue() {
        // The selection is collapsed to the cursor, so no text range is ever selected.
        val value = TextFieldValue(text = textBuffer.toString(), selection = TextRange(textInputState.cursor.value))
        textInputState.textFieldValue.value = value
        onValueChanged(value)
        // The check is for exact equality, so onReachMaxLength fires on every publish while the
        // text stays at the limit, cursor moves included.
        if (textInputState.textFieldValue.value.text.length == maxValueLength) {
            onReachMaxLength(textInputState.textFieldValue.value)
        }
    }
}

@Composable
fun rememberKeyboardController(
    textInputState: InputState,
    maxValueLength: Int = Int.MAX_VALUE,
    onValueChanged: (TextFieldValue) -> Unit = {},
    onReachMaxLength: (TextFieldValue) -> Unit = {},
): KeyboardController {
    // textInputState is not a key, so a different state passed later is not applied to the
    // remembered controller unless a key also changes.
    return remember(maxValueLength, onValueChanged, onReachMaxLength) {
        KeyboardController(
            maxValueLength = maxValueLength,
            onValueChanged = onValueChanged,
            onReachMaxLength = onReachMaxLength,
        ).apply {
            setTextInputState(textInputState = textInputState)
        }
    }
}
