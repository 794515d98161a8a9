/*
 * Draws a selectable chip from theme tokens: one Row holds a one-line label and, while selected, a
 * small circular close button. The selected flag picks the fill, the label colour, the end padding
 * and whether the close button is composed at all. onClick and onCloseClick go straight to two
 * separate clickable regions, so no state is kept here; the caller owns selection and must pass
 * the new selected value back in.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.vk.recompose.logger.v
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Chip with a label and, only while selected, a close button. The chip body takes taps whether
 * selected or not, so a tap on an unselected chip reaches onClick and can select it.
 */
@Composable
internal fun ChipActionContent(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    onCloseClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the ripple follow the rounded corners. padding comes after clickable, so the padded edge
    // is part of the tap area. The end padding drops from spaceS to spaceXS when selected because
    // the close button adds its own spaceXS start padding.
    Row(
        modifier = modifier
            .testTag("Chip.chip")
            .height(YooTheme.dimens.chipMediumHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
            .background(if (selected) YooTheme.colors.theme.tint else YooTheme.colors.background.actionRipple)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = true,
                onClick = onClick
            )
            .padding(
                start = YooTheme.dimens.spaceS,
                end = if (selected) YooTheme.dimens.spaceXS else YooTheme.dimens.spaceS
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 with Ellipsis keeps the chip at its fixed height, so a long label is cut
        // rather than wrapped. The colour is inverse on the selected tint fill and disable on the
        // unselected fill.
        Text(
            text = text,
            modifier = Modifier.testTag("Chip.text"),
            color = if (selected) YooTheme.colors.type.inverse else YooTheme.colors.type.disable,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.caption1Medium
        )

        // The close button exists only while selected. Its remembered interaction source is
        // therefore forgotten when the chip is deselected and created anew on the next selection.
        if (selected) {
            // This Box is its own clickable with its own interaction source. A tap inside the
            // circle goes to onCloseClick with a circular ripple instead of reaching the chip
            // body's onClick.
            Box(
                modifier = Modifier
                    .testTag("Chip.actionClose")
                    .padding(start = YooTheme.dimens.spaceXS)
                    .size(YooTheme.dimens.spaceM)
                    .clip(CircleShape)
                    .background(YooTheme.colors.background.border)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = selected,
                        onClick = onCloseClick
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // align(Center) on the icon overrides the Box's TopStart alignment, which centres
                // the chipCloseIconSize glyph inside the spaceM circle. With a null
                // contentDescription, the icon is not announced on its own.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_m),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(chipCloseIconSize),
                    tint = v(YooTheme)
                )
            }
        }
    }
}
