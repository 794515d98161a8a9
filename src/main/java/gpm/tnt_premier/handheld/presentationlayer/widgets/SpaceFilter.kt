/*
 * Strips every plain space from inserted text and keeps all other characters, tabs included. A
 * null source becomes empty.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

import android.text.InputFilter
import android.text.Spanned

class SpaceFilter : InputFilter {

    private val spaceRegex = " ".toRegex()

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return source?.replace(spaceRegex, "") ?: ""
    }
}
