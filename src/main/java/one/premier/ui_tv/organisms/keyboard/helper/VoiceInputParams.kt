/*
 * Groups the voice-search settings a keyboard receives: an observable enabled flag, plus click and
 * recognized-text callbacks. By default it is enabled and both handlers do nothing.
 */
package one.premier.ui_tv.organisms.keyboard.helper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

@Stable
data class VoiceInputParams (
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
    val onVoiceSearchClick: () -> Unit = {},
    val onSpeechRecognized: (TextFieldValue) -> Unit = { },
)
