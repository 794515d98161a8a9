/*
 * Draws an outlined chip of fixed medium height and large radius. Its border and text both take
 * the theme tint when selected and the disabled type color otherwise. The selected flag also feeds
 * the clickable's enabled state, and the chip always gets a click handler and ripple.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ChipStrokeContent(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    text: String
) {
    // The border reuses the clip's rounded shape, so the stroke follows the clipped corners. The
    // clickable comes after clip, so its ripple is bounded by the same shape, and padding last
    // insets only the text.
    Box(
        modifier = modifier
            .testTag("Chip.chip")
            .height(YooTheme.dimens.chipMediumHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
            .border(
                width = YooTheme.dimens.chipStrokeWidth,
                color = if (selected) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
                shape = RoundedCornerShape(YooTheme.dimens.radiusL)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = selected,
                onClick = onClick
            )
            .padding(
                horizontal = YooTheme.dimens.spaceS
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text color mirrors the border color, so the label and outline change together with
        // selected. The label is cut to one line with an ellipsis.
        Text(
            text = text,
            color = if (selected) {
                YooTheme.colors.theme.tint
            } else {
                YooTheme.colors.type.disable
            },
            style = YooTheme.typography.caption1Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTag("Chip.text")
        )
    }
}
