/*
 * Rejects the whole inserted chunk unless every character of source is 0-9, so a paste like "12a"
 * is dropped entirely. Empty input matches and passes through.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

import android.text.InputFilter
import android.text.Spanned

class DigitFilter : InputFilter {

    private val digitRegex = "[0-9]*".toRegex()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return if (source.toString().matches(digitRegex)) {
            source
        } else {
            EMPTY_CHAR_SEQUENCE
        }
    }

}
