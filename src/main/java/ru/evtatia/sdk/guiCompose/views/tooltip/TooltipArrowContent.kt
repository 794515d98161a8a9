/*
 * Draws the tooltip pointer as an empty Spacer of the theme's arrow size, clipped to a
 * TooltipArrowShape triangle and filled with the given color.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Offset comes first so it moves the whole triangle sideways; clip comes before background so only
 * the triangle is painted.
 */
@Composable
fun TooltipArrowContent(
    offsetX: Dp,
    direction: TooltipDirection,
    color: Color
) = Spacer(
    modifier = Modifier
        .offset(x = offsetX)
        .size(
            width = YooTheme.dimens.tooltipArrowWidth,
            height = YooTheme.dimens.tooltipArrowHeight
        )
        .clip(TooltipArrowShape(direction = direction))
        .background(color)
)
