/*
 * Renders BodyL text that is clipped to a line limit and, when it overflows, ends in a styled
 * "more" label. Both composables use a two-pass cycle. The first layout shows the full text.
 * onTextLayout then records the character offset where the last allowed line ends and sets a flag.
 * The next recomposition builds a shortened string ending in "... " plus moreText.
 * ExpandableTextBodyL switches between this collapsed text and the full text on focus or click,
 * and adds an optional styled link when expanded. OverflowTextBodyL always stays collapsed.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.BodyL

@Composable
fun ExpandableTextBodyL(
    clickModifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    color: Color = Color.White,
    sourceText: String,
    maxLines: Int = 3,
    moreText: String = "ещё",
    ellipsisStyle: SpanStyle = SpanStyle(
        color = PremierTheme.colors.colorTextTertiary,
        fontWeight = FontWeight.W500,
    ),
    linkText: String? = null,
    linkStyle: SpanStyle = ellipsisStyle,
    textAlign: TextAlign? = null
) {
    // Keyed on sourceText, so new text is measured again, while expanded is not keyed and keeps
    // its value across text changes.
    var showExpandButton by remember(sourceText) { mutableStateOf(false) }
    var expanded by remember { mutableStateOf(false) }
    // Only read once showExpandButton is true, by which point onTextLayout has replaced it with
    // the end offset of line maxLines - 1.
    var cutIndex by remember(sourceText) { mutableStateOf(sourceText.lastIndex) }
    val ellipsisEnding = buildAnnotatedString {
        if (showExpandButton) {
            if (!expanded) {
                // Drops moreText.length + 4 characters to make room for "... " and the label, then
                // strips trailing spaces and dots so they don't run into the ellipsis. For
                // example, with "ещё" and a cut at offset 80, 7 characters go, leaving at most 73.
                append(
                    sourceText.substring(startIndex = 0, endIndex = cutIndex).dropLast(moreText.length + 4).dropLastWhile { it.isWhitespace() || it == '.' }
                )
                append("... ")
                withStyle(ellipsisStyle) {
                    append(moreText)
                }
            } else {
                // linkText follows sourceText directly, with no separator added.
                append(sourceText)
                if (!linkText.isNullOrEmpty()) {
                    withStyle(linkStyle) {
                        append(linkText)
                    }
                }
            }
        } else {
            append(sourceText)
        }
    }
    // Remembers where the collapsed text has to be cut once it overflows maxLines
    val onTextLayout = { textLayoutResult: TextLayoutResult ->
        if (!expanded && textLayoutResult.hasVisualOverflow) {
            // Line indices are zero-based, so maxLines - 1 is the last visible line; this needs
            // maxLines of at least 1.
            val lineEnd = textLayoutResult.getLineEnd(maxLines - 1)
            showExpandButton = true
            cutIndex = lineEnd
        }
    }

    Box(
        modifier = Modifier
            .onFocusChanged {
                // Focus drives expansion: gaining focus shows the full text and losing it
                // collapses it, even when nothing overflowed.
                expanded = it.isFocused
            }
            .clickable(
                enabled = showExpandButton,
                onClick = {
                    expanded = !expanded
                },
            )
            .then(clickModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The line limit is lifted while expanded so the full text and link can lay out, and
        // animateContentSize animates the resulting height change.
        BodyL(
            text = ellipsisEnding,
            color = color,
            modifier = containerModifier
                .fillMaxWidth()
                .animateContentSize(),
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            align = textAlign,
            onTextLayout = onTextLayout,
        )
    }
}

@Composable
fun OverflowTextBodyL(
    clickModifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    color: Color = Color.White,
    sourceText: String,
    maxLines: Int = 3,
    moreText: String = "ещё",
    ellipsisStyle: SpanStyle = SpanStyle(
        color = PremierTheme.colors.colorTextTertiary,
        fontWeight = FontWeight.W500,
    ),
    textAlign: TextAlign? = null
) {
    var showExpandButton by remember(sourceText) { mutableStateOf(false) }
    // Starts at 0 and is read only after the overflow flag is set.
    var cutIndex by remember(sourceText) { mutableStateOf(0) }
    val ellipsisEnding = buildAnnotatedString {
        if (showExpandButton) {
            append(
                sourceText.substring(startIndex = 0, endIndex = cutIndex).dropLast(moreText.length + 4).dropLastWhile { it.isWhitespace() || it == '.' }
            )
            append("... ")
            withStyle(ellipsisStyle) {
                append(moreText)
            }
        } else {
            append(sourceText)
        }
    }
    // Remembers where the text has to be cut once it overflows maxLines
    val onTextLayout = { textLayoutResult: TextLayoutResult ->
        if (!showExpandButton) {
            if (textLayoutResult.hasVisualOverflow) {
                val lineEnd = textLayoutResult.getLineEnd(maxLines - 1)
                showExpandButton = true
                cutIndex = lineEnd
            }
        }
    }

    // Unlike ExpandableTextBodyL, there is no focus or click handling, so clickModifier alone
    // decides interaction.
    Box(
        modifier = clickModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        BodyL(
            text = ellipsisEnding,
            color = color,
            modifier = containerModifier
                .fillMaxWidth()
                .animateContentSize(),
            maxLines = maxLines,
            align = textAlign,
            onTextLayout = onTextLayout,
        )
    }
}

@Preview(widthDp = 1000)
@Composable
fun TextPreview() {
    val text = "После падения с моста циркачка из пелотона \"Первый канал\" Анна Смирнова в коме. Как менялось состояние гимнастки со слов мамы Анны в её Телеграм."
    val link = "Подробнее"
    Surface(color = Color.Black) {
        // Shows both variants with the same text, a 500 dp width and two lines, with only the
        // expandable one given a link.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ExpandableTextBodyL(
                clickModifier = Modifier,
                containerModifier = Modifier.width(500.dp),
                color = Color.White,
                maxLines = 2,
                sourceText = text,
                linkText = link,
            )
            OverflowTextBodyL(
                clickModifier = Modifier,
                containerModifier = Modifier.width(500.dp),
                color = Color.White,
                maxLines = 2,
                sourceText = text,
            )
        }
    }
}
