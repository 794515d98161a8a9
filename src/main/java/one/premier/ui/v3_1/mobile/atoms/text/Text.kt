/*
 * Provides theme-aware text composables for plain and annotated strings. Both forward every
 * argument to the core Text and append HighlighterModifier after the caller's modifier. The color
 * and style defaults are read from PremierTheme at call time, so they follow whichever theme is in
 * scope.
 */
package one.premier.ui.v3_1.mobile.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.vk.recompose.highlighter.HighlighterModifier
import one.premier.ui_core.atoms.text.Text as CoreText
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * This is the plain-string variant. It has no inlineContent parameter, so inline placeholders need
 * the AnnotatedString overload.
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
    // then appends HighlighterModifier after the caller's chain, so it is applied to every Text
    // whatever modifier is passed in.
    CoreText(
        text = text,
        style = style,
        color = color,
        modifier = modifier.then(HighlighterModifier),
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
    )
}

/**
 * This is the AnnotatedString variant. Keys in inlineContent are matched against inline-content
 * annotations in text, and the empty default inserts nothing.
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
    // With the Ellipsis default, text cut off by maxLines ends in an ellipsis unless the caller
    // passes another overflow.
    CoreText(
        text = text,
        style = style,
        color = color,
        modifier = modifier.then(HighlighterModifier),
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
    )
}
