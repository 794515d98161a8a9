/*
 * Shows theme-colored text that can be swapped for a shimmer placeholder, in one overload for a
 * plain String and one for an AnnotatedString with inline content. Both read the theme's
 * textContrast and stateActive colors and build a shimmerBehind modifier from them. When isShimmer
 * is true the text is replaced by an empty value and that modifier is passed to conditional
 * together with the caller's modifier. Every other parameter goes straight to Text.
 */
package one.premier.ui.core.widgets.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import one.premier.ui_core.atoms.text.Text
import one.premier.ui.core.theme.ColoredTheme
import one.premier.ui.core.widgets.conditional

@Composable
fun TextWithShimmer(
    text: String,
    style: TextStyle,
    isShimmer: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // These colors are read during composition so that a theme change gives new remember keys
    // below.
    val colorContrast = ColoredTheme.colorScheme.textContrast
    val colorActive = ColoredTheme.colorScheme.stateActive
    // While shimmering, the real content is hidden by passing an empty string, and the caller's
    // text is left as it is for when isShimmer becomes false.
    val textCurrent = if (isShimmer) "" else text

    Text(
        text = textCurrent,
        style = style,
        color = color,
        modifier = modifier
            .conditional(isShimmer, remember(colorContrast, colorActive) {
                // The remember is keyed on both colors, so the modifier is built once and rebuilt
                // only when either color changes. It is built even while isShimmer is false.
                shimmerBehind(colorContrast, colorActive)
            }),

        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        onTextLayout = onTextLayout
    )
}

/**
 * Works like the String overload, and also forwards inlineContent to Text.
 */
@Composable
fun TextWithShimmer(
    text: AnnotatedString,
    style: TextStyle,
    isShimmer: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val colorContrast = ColoredTheme.colorScheme.textContrast
    val colorActive = ColoredTheme.colorScheme.stateActive
    // An empty builder gives an AnnotatedString with no characters and no annotations, which is
    // the AnnotatedString version of "".
    val textCurrent = if (isShimmer) AnnotatedString.Builder().toAnnotatedString() else text

    Text(
        text = textCurrent,
        style = style,
        color = color,
        modifier = modifier
            .conditional(isShimmer, remember(colorContrast, colorActive) {
                shimmerBehind(colorContrast, colorActive)
            }),

        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout
    )
}
