package valvovia

import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState

/**
 * @param state [TextFieldState] for update local state.
 * @param callback external consumer callback.
 * @param mode 0 stores the entered text in [state]; any other value clears its error message.
 *
 * In both modes the entered text is then passed on to [callback].
 */
class TextFieldCallbackHandler(
    val state: TextFieldState,
    val callback: (String) -> Unit,
    val mode: Int,
) : ((String) -> Unit) {

    override fun invoke(newText: String) {
        when (mode) {
            0 -> {
                state.text = newText
                callback(newText)
            }

            else -> {
                // Any edit clears the error message, even when the new text is empty; in this mode
                // the text itself is not stored in state.
                state.errorMessage = ""
                callback(newText)
            }
        }
    }
}
