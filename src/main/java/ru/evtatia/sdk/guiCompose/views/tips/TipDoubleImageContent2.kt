/*
 * Draws the same tip card as the single-content version, with an optional trailing slot at the end
 * of the row that can have its own click handler. The text takes all the width left after the
 * leading and trailing slots, so the trailing slot sits at the right edge. The enabled flag
 * controls the row click, the trailing click and the text colour together.
 */
package ru.evtatia.sdk.guiCompose.views.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

class TipDoubleImageContent2(
    val modifier: Modifier,
    val elevated: Boolean,
    val backgroundColor: Color,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val leadingContent: (@Composable () -> Unit)?,
    val text: String,
    val enabledTextColor: Color,
    val disabledTextColor: Color,
    val trailingContent: (@Composable () -> Unit)?,
    val trailingOnClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // Shadow is applied before clip so it is not cut off. The outer padding insets the card,
        // and the inner padding insets the content.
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
            leadingContent?.let {
                it.invoke()
                Spacer(Modifier.width(YooTheme.dimens.spaceM))
            }

            // weight(1f) gives the text the width that remains after the other slots. Long text
            // therefore wraps to two lines and is ellipsized instead of pushing the trailing
            // content out of the row.
            Text(
                modifier = Modifier
                    .testTag(TipTestTags.TIP_MESSAGE)
                    .weight(1f),
                text = text,
                color = enabledTextColor.takeIf { enabled } ?: disabledTextColor,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = YooTheme.typography.bodyMedium,
            )

            // When trailingContent is null, nothing is added, not even the spacer.
            trailingContent?.let {
                Spacer(Modifier.width(YooTheme.dimens.spaceM))
                // With trailingOnClick set, taps inside the trailing box go to that handler with
                // no ripple, and it is disabled along with the rest of the tip. Without it, the
                // plain Modifier lets taps there reach the row click.
                val trailing = trailingOnClick?.let { onTrailingClick ->
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = enabled,
                        onClick = onTrailingClick,
                    )
                } ?: Modifier
                // The Box centres the trailing content within its own bounds.
                Box(
                    modifier = Modifier.then(trailing),
                    contentAlignment = Alignment.Center,
                    content = { it.invoke() }
                )
            }
        }
    }
}
