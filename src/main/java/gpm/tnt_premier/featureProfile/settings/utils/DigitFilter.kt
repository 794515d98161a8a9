/*
 * Rejects an insertion outright if its text holds any non-digit, so a paste of "12a" adds nothing.
 */
package gpm.tnt_premier.featureProfile.settings.utils

import android.text.InputFilter
import android.text.Spanned

internal class DigitFilter : InputFilter {
    private val regex = "[0-9]*".toRegex()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        val string = source.toString()
        return if (regex.matches(string)) source else ""
    }
}
