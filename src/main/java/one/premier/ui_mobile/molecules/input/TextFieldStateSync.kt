package one.premier.ui_mobile.molecules.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Подставляет переданный текст в поле ввода и ставит курсор в конец,
 * если текущее значение поля отличается от переданного.
 */
internal suspend fun TextFieldStateSync(
    state: MutableState<TextFieldValue>,
    text: String
) {
    // Only the text is compared, so a matching value keeps the user's cursor and selection
    // untouched.
    if (state.value.text != text) {
        state.value = TextFieldValue(
            text = text,
            selection = TextRange(text.length)
        )
    }
}
