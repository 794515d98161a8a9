/*
 * Builds TextResource values from nullable text or string ids, resolves them against the current
 * Compose context, and converts Spanned text to an AnnotatedString. The null and empty checks use
 * equals against the companion's shared NULL and EMPTY instances.
 */
package one.premier.shared.common.resources

import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

fun CharSequence?.toTextResource(): TextResource {
    // A null input gives NULL and an empty input gives EMPTY.
    return TextResource.invoke(this)
}

fun Int?.toTextResource(): TextResource {
    // A null id gives NULL and id 0 gives EMPTY.
    return TextResource.invoke(this)
}

@Composable
fun TextResource.asString(): String {
    return toString(LocalContext.current)
}

@Composable
fun TextResource.asCharSequence(): CharSequence {
    return toCharSequence(LocalContext.current)
}

@Composable
fun TextResource.asAnnotatedString(): AnnotatedString {
    val charSequence = toCharSequence(LocalContext.current)
    return if (charSequence !is Spanned) {
        AnnotatedString(charSequence.toString())
    } else {
        AnnotatedString.Builder().apply {
            // A single trailing newline is dropped from the annotated text.
            if (charSequence.isNotEmpty() && charSequence.last() == '\n') {
                append(charSequence.subSequence(0, charSequence.lastIndex))
            } else {
                append(charSequence)
            }

            for (spanType in charSequence.getSpans(0, charSequence.length, Any::class.java)) {
                val spanStart = charSequence.getSpanStart(spanType)
                // The span end is clamped to the builder's length because of the dropped newline.
                // For example, a span over all of "ab\n" ends at 3 and is clamped to 2.
                val spanEnd = minOf(charSequence.getSpanEnd(spanType), length)

                // Detached spans (start -1) and empty ranges are skipped.
                if (spanStart >= 0 && spanEnd <= charSequence.length && spanStart < spanEnd) {
                    addSpanStyle(spanType, spanStart, spanEnd)
                }
            }
        }.toAnnotatedString()
    }
}

fun TextResource?.isNull(): Boolean {
    // An instance equal to NULL counts as null, so this also holds for a non-null reference.
    return this == null || this == TextResource.NULL
}

fun TextResource?.isNotNull(): Boolean {
    return !isNull()
}

fun TextResource.isEmpty(): Boolean {
    return this == TextResource.EMPTY
}

fun TextResource.isNotEmpty(): Boolean {
    return !isEmpty()
}

fun TextResource?.isNullOrEmpty(): Boolean {
    return this == null || isNull() || isEmpty()
}
