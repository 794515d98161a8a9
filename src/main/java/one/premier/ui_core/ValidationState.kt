/*
 * Holds a field's validity flag and message as Compose State, defaulting to valid with an empty
 * message.
 */
package one.premier.ui_core

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

@Stable
data class ValidationState(
    val isValid: State<Boolean> = mutableStateOf(true),
    val message: State<String> = mutableStateOf(""),
)
