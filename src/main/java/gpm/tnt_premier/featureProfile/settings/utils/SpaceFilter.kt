/*
 * Removes every plain space from inserted text and keeps the rest; a null source gives an empty
 * string.
 */
package gpm.tnt_premier.featureProfile.settings.utils

import android.text.InputFilter
import android.text.Spanned

class SpaceFilter : InputFilter {
    private val pattern = Regex(" ")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return source?.replace(pattern, "") ?: ""
    }
}
