/*
 * Draws a single-row tip card: a fixed-height, rounded, optionally shadowed row that holds
 * optional leading content and up to two lines of text, and is clickable as a whole. The
 * constructor values hold the configuration, and invoking the instance as a composable function
 * renders it, so it must be called from composition.
 */
package ru.evtatia.sdk.guiCompose.views.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

class TipContent2(
    val modifier: Modifier,
    val elevated: Boolean,
    val backgroundColor: Color,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val leadingContent: (@Composable () -> Unit)?,
    val text: String,
    val enabledTextColor: Color,
    val disabledTextColor: Color,
) {
    @Composable
    operator fun invoke() {
        // Modifier order matters here. The first horizontal padding insets the card from its
        // parent. Shadow comes before clip, so the shadow is drawn outside the clipped shape.
        // Background and the ripple then fill the clipped shape, and the last padding only insets
        // the content.
        Row(
            modifier = modifier
                .testTag(TipTestTags.TIP_ROOT)
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(YooTheme.dimens.tipHeight)
                .shadow(
                    elevation = YooTheme.dimens.elevationDefault.takeIf { elevated } ?: 0.dp,
                    shape = RoundedCornerShape(YooTheme.dimens.radiusTip),
                )
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .background(backgroundColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The spacer is added only when leading content exists; otherwise the text starts
            // flush at the inner padding.
            leadingContent?.let {
                it.invoke()
                Spacer(Modifier.width(YooTheme.dimens.spaceM))
            }

            // The colour follows enabled: a disabled tip keeps its text but switches to
            // disabledTextColor, and its row click is off too.
            Text(
                modifier = Modifier.testTag(TipTestTags.TIP_MESSAGE),
                text = text,
                color = enabledTextColor.takeIf { enabled } ?: disabledTextColor,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = YooTheme.typography.bodyMedium,
            )
        }
    }
}
