/*
 * Renders text that, while isLoading is true, hides its content and adds a shimmer to the caller's
 * modifier, keeping the same style and layout arguments as the loaded text. The two overloads take
 * a String or an AnnotatedString and differ only in how they build the empty text and in passing
 * inlineContent. Each remembers the shimmer color, swaps the text and modifier, and forwards every
 * other argument unchanged to Text.
 */
package one.premier.ui_core.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_core.theme.ColoredTheme

@Composable
fun TextWithShimmer(
    text: String,
    style: TextStyle,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val textValue = if (isLoading) "" else text
    // The shimmer color is remembered on every call, not only while loading, so the composable
    // call sequence stays the same when isLoading flips.
    val shimmerEffectColor = rememberShimmerEffect(
        color = ColoredTheme.colorScheme.textContrast
    )
    // takeIf returns the modifier only when loading, and shimmerEffect is chained onto it;
    // otherwise it returns null and the elvis falls back to the untouched modifier.
    val modifierWithShimmer: Modifier = modifier.takeIf { isLoading }
        ?.shimmerEffect(shimmerEffectColor) ?: modifier

    Text(
        text = textValue,
        style = style,
        color = color,
        modifier = modifierWithShimmer,
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        onTextLayout = onTextLayout
    )
}

@Composable
fun TextWithShimmer(
    text: AnnotatedString,
    style: TextStyle,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val shimmerEffectColor = rememberShimmerEffect(color = ColoredTheme.colorScheme.textContrast)
    // An empty Builder yields an AnnotatedString with no text or spans, matching the empty string
    // in the String overload.
    val textValue = if (isLoading) AnnotatedString.Builder().toAnnotatedString() else text
    val modifierWithShimmer: Modifier = modifier.takeIf { isLoading }
        ?.shimmerEffect(shimmerEffectColor) ?: modifier

    Text(
        text = textValue,
        style = style,
        color = color,
        modifier = modifierWithShimmer,
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout
    )
}
