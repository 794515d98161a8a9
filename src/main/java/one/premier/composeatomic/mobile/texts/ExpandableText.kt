/*
 * Shows body text clipped to a minimum number of lines. Once the layout reports overflow, the tail
 * is replaced with a styled expand marker, and a tap on the box expands the text to all lines for
 * good. The layout callback is the only writer of the overflow flag and the end offset. The next
 * composition reads them to rebuild the annotated string, so the plain clipped text appears for
 * one frame before the marked version. Expanded text may also end with a styled suffix.
 */
package one.premier.composeatomic.mobile.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

const val DEFAULT_MINIMUM_TEXT_LINE = 3

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    color: Color = Color.White,
    sourceText: String,
    minimumTextLine: Int = DEFAULT_MINIMUM_TEXT_LINE,
    expandText: String = "",
    expandStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.W500),
    suffix: String? = null,
    suffixStyle: SpanStyle = expandStyle,
    textAlign: TextAlign? = null
) {
    // Only the expanded flag outlives a new sourceText; the overflow state is measured anew for it.
    val isExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    val hasOverflow = remember(sourceText) { mutableStateOf(false) }
    val endOverflow = remember(sourceText) { mutableStateOf(0) }
    val mainRegion = AnnotatedString.Builder().apply {
        if (hasOverflow.value) {
            if (!isExpanded.value) {
                // coerceAtMost keeps substring in range. For example, with endOverflow 120 and an
                // expandText of length 8, the first 112 characters are kept. Trailing spaces and
                // dots are then trimmed, so "line. " becomes "line", and the marker is appended.
                val endIndex = endOverflow.value.coerceAtMost(sourceText.length)
                val text = sourceText
                    .substring(startIndex = 0, endIndex = endIndex)
                    .dropLast(expandText.length)
                    .trimEnd { it.isWhitespace() || it == '.' }
                append(text)
                withStyle(style = expandStyle) {
                    append(expandText)
                }
            } else {
                append(sourceText)
                // The suffix is added only after expansion; a null or empty suffix adds nothing.
                if (!suffix.isNullOrEmpty()) {
                    withStyle(style = suffixStyle) {
                        append(suffix)
                    }
                }
            }
        } else {
            append(sourceText)
        }
    }
    // Kept across recompositions because it only writes the remembered expanded state, which is
    // never set back to false here.
    val clickHandler = remember {
        { isExpanded.value = true }
    }
    val textModifier = textModifier.fillMaxWidth()
    val animatedModifier = textModifier.animateContentSize()
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clickable(enabled = hasOverflow.value, onClick = clickHandler)
            .then(modifier)
    ) {
        // Layouts are ignored once expanded, and hasOverflow is reset only by a new sourceText, so
        // the truncated collapsed text keeps the click enabled. Keyed on sourceText too, so the
        // callback writes that text's overflow state.
        val callback: (TextLayoutResult) -> Unit = remember(minimumTextLine, sourceText) {
            { textLayoutResult ->
                // Remember where the collapsed text ends once it overflows the minimum line count
                if (!isExpanded.value && textLayoutResult.hasVisualOverflow) {
                    hasOverflow.value = true
                    // This is the end offset of the last visible line. For a minimumTextLine of 3,
                    // it is the end of line index 2.
                    endOverflow.value = textLayoutResult.getLineEnd(minimumTextLine - 1)
                }
            }
        }
        AtomTextBody(
            text = mainRegion.toAnnotatedString(),
            modifier = animatedModifier,
            color = color,
            textAlign = textAlign,
            maxLines = if (isExpanded.value) Int.MAX_VALUE else minimumTextLine,
            onTextLayout = callback
        )
    }
}
