/*
 * Wraps Compose BasicText in two overloads, one for plain strings and one for AnnotatedString with
 * inline content, both folding the color and alignment arguments into the given style before
 * drawing. Their defaults read PremierTheme.colorScheme and PremierTheme.typography when composed.
 * WidgetTexts uses the String overload to render one labelled sample per typography style in a
 * scrolling column, and PreviewText shows that column inside PremierTheme for the IDE preview.
 */
package one.premier.ui_lib.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme

/**
 * Runs WidgetTexts inside PremierTheme with 16dp padding. The 1400dp height shows much of the long
 * list at once, and the column scrolls for the rest.
 */
@Preview(heightDp = 1400, widthDp = 640)
@Composable
public fun PreviewText() {
    PremierTheme { WidgetTexts(padding = 16.dp) }
}

/**
 * Merging color and textAlign into style lets these arguments win over the style's own values
 * unless they are unspecified. Because color defaults to the theme text color rather than
 * Color.Unspecified, a color set inside the passed style is replaced unless the caller passes
 * Color.Unspecified. Overflow defaults to Ellipsis instead of BasicText's Clip, so with maxLines =
 * 2 a long string ends in an ellipsis on the second line.
 */
@Composable
public fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle = PremierTheme.typography.body,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.merge(color = color, textAlign = textAlign),
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Same merge and defaults as the String overload. Spans inside the AnnotatedString still override
 * the merged style for their own ranges. inlineContent keys must match the ids of inline-content
 * placeholders in the text, and a placeholder with no matching key gets nothing drawn.
 */
@Composable
public fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colorScheme.text,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle = PremierTheme.typography.body,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.merge(color = color, textAlign = textAlign),
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent
    )
}

/**
 * The single padding value serves as both the inset around the whole list and the gap between
 * samples. With 16.dp, every edge is inset by 16dp and each sample sits 16dp below the previous
 * one.
 */
@Composable
public fun WidgetTexts(padding: Dp) {
    // Modifier order matters here. Background comes before padding so the padded border is also
    // filled. fillMaxSize sizes the viewport, and verticalScroll, applied last, lets the taller
    // column scroll inside it.
    Box(
        Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The four Cyrillic labels set in h1 are group headings for titles, body/paragraph/caption
        // text, accent text and buttons. The lines under each heading show the named style.
        Column(verticalArrangement = Arrangement.Top) {
            // This heading is set in h1, so h1 also appears later in the list as its own sample
            // line.
            Text(text = "Заголовки", style = PremierTheme.typography.h1)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Title L", style = PremierTheme.typography.titleL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Title L Light", style = PremierTheme.typography.titleLLight)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Title M", style = PremierTheme.typography.titleM)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Title", style = PremierTheme.typography.title)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "H1", style = PremierTheme.typography.h1)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "H2", style = PremierTheme.typography.h2)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "H3", style = PremierTheme.typography.h3)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "H4", style = PremierTheme.typography.h4)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "H5", style = PremierTheme.typography.h5)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Основной и вспомогательный текст", style = PremierTheme.typography.h1)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Body XL", style = PremierTheme.typography.bodyXL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Body L", style = PremierTheme.typography.bodyL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Body M", style = PremierTheme.typography.bodyM)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Paragraph XL", style = PremierTheme.typography.paragraphXL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Paragraph L", style = PremierTheme.typography.paragraphL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Paragraph", style = PremierTheme.typography.paragraph)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Body", style = PremierTheme.typography.body)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Caption XL", style = PremierTheme.typography.captionXL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Caption", style = PremierTheme.typography.caption)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Caption XS", style = PremierTheme.typography.captionXS)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Акцентный текст", style = PremierTheme.typography.h1)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Accent XXL", style = PremierTheme.typography.accentXXL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Accent XL", style = PremierTheme.typography.accentXL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Accent L", style = PremierTheme.typography.accentL)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Accent M", style = PremierTheme.typography.accentM)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Accent S", style = PremierTheme.typography.accentS)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Кнопки", style = PremierTheme.typography.h1)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Button extra large", style = PremierTheme.typography.buttonExtraLarge)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Button large", style = PremierTheme.typography.buttonLarge)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Button Medium", style = PremierTheme.typography.buttonMedium)
            Spacer(modifier = Modifier.size(padding))
            Text(text = "Button Small", style = PremierTheme.typography.buttonSmall)
            // This trailing spacer adds one more padding-sized gap below the last sample, on top
            // of the Box's bottom padding.
            Spacer(modifier = Modifier.size(padding))
        }
    }
}
