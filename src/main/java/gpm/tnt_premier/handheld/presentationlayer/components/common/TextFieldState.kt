/*
 * Holds a text field's text and error message as Compose state, so composables reading either
 * recompose when it is set.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.runtime.mutableStateOf

class TextFieldState {
    private val textState = mutableStateOf("")
    var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    private val errorMessageState = mutableStateOf("")
    var errorMessage: String
        get() = errorMessageState.value
        set(value) {
            errorMessageState.value = value
        }

    /**
     * A plain field, so setting it triggers no recomposition.
     */
    var error: Throwable? = null
}
