/*
 * Draws the tooltip bubble: a rounded, filled column held between the theme's minimum and maximum
 * tooltip widths, with the message on top and the optional content below it.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun TooltipBubbleContent(
    backgroundColor: Color,
    message: String,
    textColor: Color,
    content: @Composable (() -> Unit)?
) {
    // Clip and background follow the width limits so the fill is rounded; padding comes last so it
    // insets the children inside the painted area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .widthIn(
                min = YooTheme.dimens.tooltipMinWidth,
                max = YooTheme.dimens.tooltipMaxWidth
            )
            .clip(RoundedCornerShape(YooTheme.dimens.spaceXS))
            .background(backgroundColor)
            .padding(
                horizontal = YooTheme.dimens.spaceS,
                vertical = YooTheme.dimens.spaceXS
            )
    ) {
        // Alignment.Start places the text box at the left while TextAlign.Center centres wrapped
        // lines within it, so a short one-line message stays at the left.
        Text(
            modifier = Modifier
                .testTag(TooltipTestTags.TOOLTIP_MESSAGE)
                .align(Alignment.Start),
            text = message,
            color = textColor,
            textAlign = TextAlign.Center,
            style = YooTheme.typography.caption1
        )
        // A null content adds nothing below the message.
        content?.invoke()
    }
}
