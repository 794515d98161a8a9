/*
 * Renders an HTML string as styled text that reports taps on annotated spans. The HTML is parsed
 * into an AnnotatedString, optionally cut with an ellipsis, and shown through this package's Text.
 * Each layout result is stored so the pointer modifier can map a tap position to a character
 * offset in the string.
 */
package one.premier.ui_mobile.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlin.math.min
import one.premier.ui_core.atoms.text.fromHtmlToAnnotatedString
import one.premier.ui_core.atoms.text.pointerInputModifier
import one.premier.ui_core.theme.ColoredTheme

@Composable
fun HtmlText(
    html: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    linkColor: Color = Color.Blue,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLength: Int? = null,
    clearText: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Parsing and truncation rerun only when html, linkColor or maxLength change; a new style,
    // color or clearText reuses the cached string.
    val text = remember(html, linkColor, maxLength) {
        html.fromHtmlToAnnotatedString(linkColor)
            .let { text ->
                if (maxLength != null && text.length > maxLength) {
                    // For maxLength 5 and an 11-character result such as "Hello world", this keeps
                    // "Hello" and appends the ellipsis, so the shown text is 6 characters long.
                    text.subSequence(0, min(text.length, maxLength)) + AnnotatedString("…")
                } else {
                    text
                }
            }
    }

    // Holds the latest layout and is null until the first layout pass; the onTextLayout wrapper
    // below writes it and the pointer modifier reads it.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Forwards the string annotation under the tapped position to onLinkClick
    val interactionModifier = modifier.then(
        Modifier.pointerInputModifier(
            textLayoutResultState,
            { offset ->
                text.getStringAnnotations(offset, offset)
                    .firstOrNull()
                    ?.let { annotation -> onLinkClick?.invoke(annotation.item) }
            },
        )
    )

    // With clearText set, an empty AnnotatedString is laid out instead, while taps are still
    // looked up in text.
    Text(
        text = if (clearText) AnnotatedString.Builder().toAnnotatedString() else text,
        style = style,
        color = color,
        modifier = interactionModifier,
        textAlign = textAlign,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = { textLayoutResult ->
            textLayoutResultState.value = textLayoutResult
            onTextLayout(textLayoutResult)
        }
    )
}
