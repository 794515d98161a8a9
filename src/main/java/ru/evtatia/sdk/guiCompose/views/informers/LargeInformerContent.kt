/*
 * Lays out the large informer from values fixed at construction: a row holding the title and a
 * tappable icon, then a dimmed subtitle and a full-width inverse primary button, stacked in that
 * order. Calling the instance with () emits this layout, so the call must happen inside a
 * composable; showing new text or callbacks takes a new instance, since every field is a private
 * val. Each element carries a LargeInformerTestTags tag so UI tests can find it. The icon and the
 * button get their click lambdas passed straight through.
 */
package ru.evtatia.sdk.guiCompose.views.informers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonInverseView

/**
 * Content of the large informer: a title row with a clickable icon, a subtitle and an action button.
 */
internal class LargeInformerContent(
    private val subtitle: String,
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val buttonLoading: Boolean,
    private val onButtonClick: () -> Unit,
    private val title: String,
    private val onIconClick: () -> Unit,
    private val icon: Painter
) {

    /**
     * Operator form lets callers write content() like a composable function call.
     */
    @Composable
    operator fun invoke() {
        // The outer padding applies to the whole block, so the title, subtitle and button share
        // one left edge.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = YooTheme.dimens.spaceM,
                    vertical = YooTheme.dimens.spaceXL
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the icon to the end of the row, and Top keeps it level with the
            // first line of a wrapping title.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title only the width left after the icon, so a long title
                // wraps instead of pushing the icon out of the row.
                Text(
                    modifier = Modifier
                        .testTag(LargeInformerTestTags.TITLE)
                        .weight(1f),
                    text = title,
                    style = YooTheme.typography.title2.copy(
                        color = YooTheme.colors.theme.text.primaryInverse
                    )
                )
                // Padding sits before clickable, so the spaceXS gap is not part of the touch and
                // ripple area; the remembered interaction source stays the same across
                // recompositions.
                Icon(
                    modifier = Modifier
                        .testTag(LargeInformerTestTags.ADDITIONAL_ICON)
                        .padding(start = YooTheme.dimens.spaceXS)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onIconClick
                        ),
                    painter = icon,
                    tint = YooTheme.colors.theme.icon.symbolInverse,
                    contentDescription = null
                )
            }

            // The subtitle takes the title's inverse text colour with its alpha lowered, so it
            // reads as secondary.
            Text(
                text = subtitle,
                style = YooTheme.typography.body.copy(
                    color = YooTheme.colors.theme.text.primaryInverse.copy(alpha = 0.51f)
                ),
                modifier = Modifier
                    .testTag(LargeInformerTestTags.SUBTITLE)
                    .padding(top = YooTheme.dimens.spaceM)
            )
            // The top padding comes after fillMaxWidth, so the gap lies inside the tagged node's
            // bounds.
            PrimaryButtonInverseView(
                modifier = Modifier
                    .testTag(LargeInformerTestTags.ACTION)
                    .fillMaxWidth()
                    .padding(top = YooTheme.dimens.spaceM),
                text = buttonText,
                enabled = buttonEnabled,
                loading = buttonLoading,
                onClick = onButtonClick
            )
        }
    }
}
