/*
 * Converts HTML text into a Compose AnnotatedString and turns touches on laid-out text into
 * character offsets. fromHtmlToAnnotatedString parses the markup with HtmlCompat, copies the plain
 * text and passes each platform span to addStyle. addStyle maps the span to a SpanStyle, and for
 * links also stores the target under the URL tag. getRawLinkWithOffset reads that target back at
 * an offset, which pointerInputModifier produces from the TextLayoutResult held in a shared
 * MutableState. Touches are ignored while that state is null.
 */
@file:JvmName("ExtensionsKt")

package one.premier.ui_core.atoms.text

import android.graphics.Typeface
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Both the annotation writer in addStyle and the reader getRawLinkWithOffset use this tag, so
 * changing it changes both.
 */
const val URL = "URL"

/**
 * Styles [start, end) by span type. Unknown spans give null and add nothing, BulletSpan adds an
 * empty style, and StyleSpan values other than BOLD or ITALIC also map to an empty style.
 */
fun AnnotatedString.Builder.addStyle(span: Any?, start: Int, end: Int, linkColor: Color) {
    when (span) {
        is StyleSpan -> {
            when (span.style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                else -> SpanStyle()
            }
        }

        is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
        is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
        is SuperscriptSpan -> SpanStyle(baselineShift = BaselineShift.Superscript)
        is SubscriptSpan -> SpanStyle(baselineShift = BaselineShift.Subscript)
        is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
        is URLSpan -> {
            // The annotation covers the same range as the link style, so a character offset
            // anywhere in the link text resolves to span.url.
            addStringAnnotation(
                tag = URL,
                annotation = span.url,
                start = start,
                end = end
            )
            // URL spans are added last, so this colour and underline sit over any earlier colour
            // on the same range.
            SpanStyle(
                color = linkColor,
                textDecoration = TextDecoration.Underline
            )
        }

        is BulletSpan -> SpanStyle()
        else -> null
    }?.let { spanStyle ->
        addStyle(spanStyle, start, end)
    }
}

/**
 * The link target stored under the [URL] tag at the character [offset], or null where no link is.
 */
fun AnnotatedString.getRawLinkWithOffset(offset: Int): String? =
    getStringAnnotations(tag = URL, start = offset, end = offset).firstOrNull()?.item

fun String.fromHtmlToAnnotatedString(linkColor: Color): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val builder = AnnotatedString.Builder()
    // Drops a single trailing newline, so a parsed "Hi\n" becomes "Hi" with length 2, one shorter
    // than spanned.
    if (spanned.isNotEmpty() && spanned.last() == '\n') {
        builder.append(spanned.subSequence(0, spanned.lastIndex))
    } else {
        builder.append(spanned)
    }

    // Collects every span object over the whole parsed text, whatever its type.
    val html = spanned.getSpans(0, spanned.length, Any::class.java)
    // URL spans are applied after all other spans
    html
        .sortedBy { it is URLSpan }
        .forEach { span ->
            val start = spanned.getSpanStart(span)
            // Clamps the end to the trimmed text. A span ending at 3 in "Hi\n" ends at 2 in the
            // builder.
            val end = minOf(spanned.getSpanEnd(span), builder.length)
            // Drops ranges that are empty after clamping, such as one covering only the removed
            // newline (start 2, end 2), and negative positions from detached spans.
            if (start in 0..spanned.length && end in 0..spanned.length && start < end) {
                builder.addStyle(span = span, start = start, end = end, linkColor = linkColor)
            }
        }
    return builder.toAnnotatedString()
}

/**
 * The gesture block restarts only when onClick changes. layoutResult is read on each gesture, so a
 * new layout needs no restart.
 */
fun Modifier.pointerInputModifier(
    layoutResult: MutableState<TextLayoutResult?>,
    onClick: (Int) -> Unit,
    onPress: (Boolean, Int) -> Unit = { _, _ -> }
): Modifier = this.pointerInput(onClick) {
    detectTapGestures(
        onPress = { position ->
            layoutResult.value?.let { layout ->
                val offset = layout.getOffsetForPosition(position)
                // Reports the press at its starting offset, waits until release or cancel, then
                // reports the end with that same offset either way.
                onPress(true, offset)
                tryAwaitRelease()
                onPress(false, offset)
            }
        },
        onTap = { position ->
            layoutResult.value?.let { layout ->
                onClick(layout.getOffsetForPosition(position))
            }
        }
    )
}
