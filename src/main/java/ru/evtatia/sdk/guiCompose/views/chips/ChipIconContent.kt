/*
 * Draws a chip made of an icon and an optional one-line label, with every colour supplied by the
 * caller and every size taken from the theme. The selected flag chooses between each pair of
 * colours, background and the tint shared by icon and label. It also gates the click handler, so
 * onClick runs only while selected is true.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Passing text as null or empty gives an icon-only chip. Nothing here stores selection, so the
 * caller decides when selected flips.
 */
@Composable
internal fun ChipIconContent(
    modifier: Modifier,
    selected: Boolean,
    selectedBackground: Color,
    unselectedBackground: Color,
    onClick: () -> Unit,
    selectedIconTint: Color,
    unselectedIconTint: Color,
    icon: Painter,
    text: String?,
) {
    // widthIn caps the chip at chipIconMaxWidth, so a long label is squeezed and ellipsized rather
    // than widening the chip. clip precedes background and clickable so the fill and ripple keep
    // the rounded corners. Padding is symmetric because there is no trailing control.
    Row(
        modifier = modifier
            .testTag("Chip.chip")
            .widthIn(max = YooTheme.dimens.chipIconMaxWidth)
            .height(YooTheme.dimens.chipMediumHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
            .background(if (selected) selectedBackground else unselectedBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = selected,
                onClick = onClick
            )
            .padding(horizontal = YooTheme.dimens.spaceS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is always a fixed spaceM square, so the chip keeps the same height and start
        // inset with or without text.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(YooTheme.dimens.spaceM),
            tint = if (selected) selectedIconTint else unselectedIconTint
        )
        // isNullOrEmpty also smart-casts text to String for the Text call. An empty string is
        // treated like null, so no stray spaceXS gap is left after the icon.
        if (!text.isNullOrEmpty()) {
            // The label reuses the icon tint pair, so icon and text always switch colour together.
            Text(
                text = text,
                modifier = Modifier
                    .testTag("Chip.text")
                    .padding(start = YooTheme.dimens.spaceXS),
                color = if (selected) selectedIconTint else unselectedIconTint,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.caption1Medium
            )
        }
    }
}
