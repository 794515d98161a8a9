/*
 * Changes the case of the substring from start to end using the locale list; modes 0 and 1 change
 * only a range that starts at index 0.
 */
package valvovia

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.decapitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase

class TextCaseTransform(
    private val caseMode: Int,
    private val locale: LocaleList,
) : (String, Int, Int) -> String {
    override fun invoke(source: String, start: Int, end: Int): String =
        when (caseMode) {
            // E.g. "Hello", 0, 3 gives "hel"; with start 1 it gives "el" unchanged.
            0 -> if (start == 0) source.substring(start, end).decapitalize(locale) else source.substring(start, end)
            1 -> if (start == 0) source.substring(start, end).capitalize(locale) else source.substring(start, end)
            2 -> source.substring(start, end).toUpperCase(locale)
            else -> source.substring(start, end).toLowerCase(locale)
        }
}
