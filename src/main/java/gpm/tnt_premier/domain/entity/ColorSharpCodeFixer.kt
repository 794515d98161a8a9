/*
 * Makes colour codes start with "#": "FF0000" becomes "#FF0000", and null gives "".
 */
package gpm.tnt_premier.domain.entity

import javax.inject.Inject

class ColorSharpCodeFixer @Inject constructor() {
    fun fix(color: String?): String {
        color ?: return ""
        return if (color.startsWith(SHARP)) color else "$SHARP$color"
    }

    private companion object {
        const val SHARP = "#"
    }
}
