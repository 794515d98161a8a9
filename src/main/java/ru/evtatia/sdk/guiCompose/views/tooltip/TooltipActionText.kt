/*
 * Shows a tooltip's action label as one line of upper-cased headline text, tagged for UI tests and
 * spaced from the content above by the theme's extra-small gap.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import com.vk.recompose.logger.a_2

import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun TooltipActionText(text: String) {
    // Ellipsis with maxLines 1 keeps a long label from wrapping and making the tooltip taller.
    Text(
        modifier = Modifier
            .testTag(TooltipTestTags.TOOLTIP_ACTION)
            .padding(
                top = YooTheme.dimens.spaceXS
            ),
        text = text.uppercase(),
        color = a_2.v(YooTheme, currentComposer, 6),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = YooTheme.typography.headline1
    )
}
