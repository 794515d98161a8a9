/*
 * Draws a single-line text chip whose height, corner radius and horizontal padding come from theme
 * dimensions picked by the medium flag. Its background and text colors switch between the style's
 * normal and disabled pairs by the enabled flag. Tapping is wired up only when a click handler is
 * given.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
internal fun ChipContent(
    modifier: Modifier,
    medium: Boolean,
    enabled: Boolean,
    style: ChipViewStyle,
    onClick: (() -> Unit)?,
    text: String
) {
    // Modifier order matters here. Clipping before background and clickable keeps both the fill
    // and the ripple inside the rounded shape. Padding comes last, so it insets only the text
    // while the whole clipped box stays tappable.
    Box(
        modifier = modifier
            .testTag("Chip.chip")
            .height(
                if (medium) YooTheme.dimens.chipMediumHeight else YooTheme.dimens.chipHeight
            )
            .clip(
                RoundedCornerShape(
                    if (medium) YooTheme.dimens.radiusL else YooTheme.dimens.radiusM
                )
            )
            .background(
                color = if (enabled) style.backgroundColor else style.disabledBackgroundColor
            )
            .then(
                if (onClick == null) {
                    // Without a handler the chain gets the empty Modifier, so the chip has no
                    // click handling or ripple at all.
                    Modifier
                } else {
                    // The remembered interaction source survives recomposition. With enabled false
                    // the clickable stays in the chain but ignores taps.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        onClick = onClick
                    )
                }
            )
            .padding(
                horizontal = if (medium) YooTheme.dimens.spaceS else YooTheme.dimens.spaceXS
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label is kept to one line and longer text is cut with an ellipsis, so it never grows
        // past the chip's fixed height.
        Text(
            text = text,
            color = if (enabled) style.textColor else style.disabledTextColor,
            style = YooTheme.typography.caption1Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTag("Chip.text")
        )
    }
}
