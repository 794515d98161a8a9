package one.premier.ui_mobile.molecules.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Подставляет переданный текст в поле ввода и ставит курсор в конец,
 * если текущее значение поля отличается от переданного.
 */
internal suspend fun TextFieldStateSyncCopy(
    state: MutableState<TextFieldValue>,
    text: String
) {
    // When the text already matches, nothing is written, so the existing selection and composition
    // stay as they are.
    if (state.value.text != text) {
        state.value = TextFieldValue(
            text = text,
            selection = TextRange(text.length)
        )
    }
}
