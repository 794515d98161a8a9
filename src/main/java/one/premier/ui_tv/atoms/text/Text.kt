package one.premier.ui_tv.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import one.premier.ui_core.atoms.text.Text as CoreText
import one.premier.ui_tv.theme.PremierTheme

/**
 * String overload. It forwards every argument to the core Text, with PremierTheme's text colour
 * and body1 style as defaults.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle = PremierTheme.typography.body1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    CoreText(
        text = text,
        style = style,
        color = color,
        modifier = modifier,
        textAlign = textAlign,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Like the String overload, but it also passes inlineContent, keyed by IDs in the annotated text.
 * HtmlText uses this overload because it passes an AnnotatedString.
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle = PremierTheme.typography.body1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    CoreText(
        text = text,
        style = style,
        color = color,
        modifier = modifier,
        textAlign = textAlign,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
    )
}
