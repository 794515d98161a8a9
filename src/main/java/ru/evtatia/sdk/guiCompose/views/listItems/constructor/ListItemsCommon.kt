/*
 * Shared constants and text helpers for list items. Title and subtitle composables pick a
 * typography and colour from YooTheme, allow one line or multilineTextMaxLines, end overflow with
 * an ellipsis, and render either plain Text or ClickableHtmlText. An explicit colour argument
 * overrides the colour chosen by text type. ListItemDivider draws a theme-coloured line at the
 * bottom of its enclosing Box.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

val rightElementWidthPercent = 0.5f

/**
 * Gap below every title, in both the HTML and plain branches.
 */
val titlePaddingBottom = 5.dp

/**
 * Line limit when multiline is true; otherwise titles and subtitles get one line.
 */
const val multilineTextMaxLines = 2

const val disabledAlpha = 0.3f

@Composable
internal fun getTextStyle(type: TextType): TextStyle {
    return when (type) {
        TextType.PRIMARY -> YooTheme.typography.bodyMedium
        TextType.SECONDARY -> YooTheme.typography.body
    }
}

@Composable
fun BoxScope.ListItemDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(YooTheme.dimens.dividerHeight)
            .background(color = YooTheme.colors.background.divider)
            .align(Alignment.BottomCenter)
    )
}

@Composable
private fun getTextColor(type: TextType, color: Color?): Color {
    return when {
        color != null -> color
        type == TextType.PRIMARY -> YooTheme.colors.type.primary
        type == TextType.SECONDARY -> YooTheme.colors.type.secondary
        else -> YooTheme.colors.type.primary
    }
}

@Composable
fun ListItemTitleText(
    text: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    color: Color? = null,
    multiline: Boolean = false,
    html: Boolean = false
) {
    val overflow = TextOverflow.Ellipsis
    // Example: multiline = true allows 2 lines, false allows 1.
    val maxLines = if (multiline) multilineTextMaxLines else 1
    val titleModifier = modifier.padding(bottom = titlePaddingBottom)
    if (html) {
        // ClickableHtmlText gets its colour inside the style, so the resolved colour is copied
        // into the TextStyle.
        ClickableHtmlText(
            text = text,
            modifier = titleModifier,
            style = getTextStyle(type).copy(color = getTextColor(type, color)),
            maxLines = maxLines,
            overflow = overflow
        )
    } else {
        Text(
            text = text,
            modifier = titleModifier,
            color = getTextColor(type, color),
            overflow = overflow,
            maxLines = maxLines,
            style = getTextStyle(type)
        )
    }
}

@Composable
fun ListItemSubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.SECONDARY,
    color: Color? = null,
    multiline: Boolean = false,
    html: Boolean = false
) {
    val overflow = TextOverflow.Ellipsis
    if (html) {
        ClickableHtmlText(
            text = text,
            modifier = modifier,
            style = YooTheme.typography.caption1.copy(color = getTextColor(type, color)),
            maxLines = if (multiline) multilineTextMaxLines else 1,
            overflow = overflow
        )
    } else {
        Text(
            text = text,
            modifier = modifier,
            color = getTextColor(type, color),
            overflow = overflow,
            maxLines = if (multiline) multilineTextMaxLines else 1,
            style = YooTheme.typography.caption1
        )
    }
}
