package one.premier.ui.v3_1.core.atoms.text

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.core.theme.ColoredTheme

/**
 * What: A `Text` that when [isHidden] = true displays an empty label and a shimmer over the text bounds.
 *
 * @param text The text to be displayed.
 * @param style The style configuration for the text such as color, font, line height, and fontWeight.
 * @param modifier Modifier to be applied to the layout corresponding to the text.
 * @param color Text content color
 * @param textAlign The alignment of the text within the lines of the paragraph.
 * @param softWrap Whether the text should break at soft line breaks.
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to
 * [overflow] and [softWrap]. It is required that 1 <= [minLines] <= [maxLines].
 * @param minLines The minimum height in terms of minimum number of visible lines. It is required that
 * 1 <= [minLines] <= [maxLines].
 * @param overflow How visual overflow should be handled.
 * @param onTextLayout Callback that is executed when a new text layout is calculated.
 *
 * @param isHidden The flag indicating whether the text is hidden.
 */
@Composable
fun TextWithShimmer(
    text: String,
    style: TextStyle,
    isHidden: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val textContrast = ColoredTheme.colorScheme.textContrast
    val stateActive = ColoredTheme.colorScheme.stateActive
    // When hidden, the text is replaced with an empty string, so no characters are shown. The Text
    // still keeps its height from the style's line height and minLines, but an empty label has no
    // width of its own. Unless the caller's modifier sets a width, the shimmer may collapse to
    // nothing horizontally. onTextLayout then reports the layout of the empty text.
    val displayText = if (isHidden) "" else text
    // The shimmer is chained after the caller's modifier, so any padding or size the caller sets
    // applies first and the shimmer draws inside it. When isHidden is false, the caller's modifier
    // is used unchanged.
    Text(
        text = displayText,
        style = style,
        color = color,
        modifier = modifier
            .conditional(
                condition = isHidden,
                modifier = {
                    shimmerBackground(
                        shape = RoundedCornerShape(ColoredTheme.metricsScheme.radiusXXSmall),
                        intensity = ShimmerIntensity.Intensity2,
                        colors = listOf(textContrast, stateActive),
                    )
                }
            ),
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        onTextLayout = onTextLayout
    )
}

/**
 * What: A `Text` that when [isHidden] = true displays an empty label and a shimmer over the text bounds.
 *
 * @param text The annotated text to be displayed.
 * @param style The style configuration for the text such as color, font, line height, and fontWeight.
 * @param modifier Modifier to be applied to the layout corresponding to the text.
 * @param color Text content color
 * @param textAlign The alignment of the text within the lines of the paragraph.
 * @param softWrap Whether the text should break at soft line breaks.
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to
 * [overflow] and [softWrap]. It is required that 1 <= [minLines] <= [maxLines].
 * @param minLines The minimum height in terms of minimum number of visible lines. It is required that
 * 1 <= [minLines] <= [maxLines].
 * @param overflow How visual overflow should be handled.
 * @param inlineContent A `Map` storing composables that replaces certain ranges of the text, used to insert
 * composables into text layout. See [InlineTextContent].
 * @param onTextLayout Callback that is executed when a new text layout is calculated.
 *
 * @param isHidden The flag indicating whether the text is hidden.
 */
@Composable
fun TextWithShimmer(
    text: AnnotatedString,
    style: TextStyle,
    isHidden: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val textContrast = ColoredTheme.colorScheme.textContrast
    val stateActive = ColoredTheme.colorScheme.stateActive
    // buildAnnotatedString with an empty block yields an empty AnnotatedString. inlineContent is
    // still passed below, but no placeholder in the empty text refers to it, so nothing is
    // inserted while hidden.
    val displayText = if (isHidden) buildAnnotatedString { } else text
    // When isHidden is false, this matches the String overload except that inlineContent is
    // forwarded. The shimmer uses the same shape, intensity and colors in both overloads, so a
    // change to one should be mirrored in the other.
    Text(
        text = displayText,
        style = style,
        color = color,
        modifier = modifier
            .conditional(
                condition = isHidden,
                modifier = {
                    shimmerBackground(
                        shape = RoundedCornerShape(ColoredTheme.metricsScheme.radiusXXSmall),
                        intensity = ShimmerIntensity.Intensity2,
                        colors = listOf(textContrast, stateActive),
                    )
                }
            ),
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout
    )
}
