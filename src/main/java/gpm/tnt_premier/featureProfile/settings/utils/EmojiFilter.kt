package gpm.tnt_premier.featureProfile.settings.utils

import android.text.InputFilter
import android.text.Spanned

internal class EmojiFilter : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // Only the inserted range is scanned, so text already in dest never causes a rejection.
        for (index in start until end) {
            // Emoji are encoded as surrogate pairs, so any surrogate char rejects the input
            if (source?.let { Character.getType(it[index]) } == Character.SURROGATE.toInt()) {
                return ""
            }
        }
        return source ?: ""
    }

}
