/*
 * Drops an insertion entirely if any character between start and end is a surrogate, meaning half
 * of a supplementary code point. Otherwise the source is returned unchanged, and a null source
 * becomes empty.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

import android.text.InputFilter
import android.text.Spanned

class EmojiFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        for (i in start until end) {
            val type = source?.get(i)?.let { Character.getType(it) }

            // emoji are encoded as surrogate pairs
            if (type != null && type == Character.SURROGATE.toInt()) {
                return EMPTY_CHAR_SEQUENCE
            }
        }
        return source ?: EMPTY_CHAR_SEQUENCE
    }
}
