/*
 * Truncates plain and annotated strings to max characters and appends an ellipsis, so a longer
 * input yields max plus one characters. For example, "abcdef".overflow(3) gives "abc…".
 */
package one.premier.ui_core

import androidx.compose.ui.text.AnnotatedString
import kotlin.math.min

fun String.overflow(max: Int): String {
    val overflowChar = "…"

    return if (length > max) {
        this.substring(0, min(this.length, max)).plus(overflowChar)
    } else {
        this
    }
}

/**
 * AnnotatedString.subSequence keeps the styles of the kept range.
 */
fun AnnotatedString.overflow(max: Int): AnnotatedString {
    val overflowChar = "…"

    return if (length > max) {
        this.subSequence(0, min(this.length, max))
            .plus(AnnotatedString(overflowChar))
    } else {
        this
    }
}
