/*
 * Builds a Material button that shows either an icon-and-label row or a progress spinner. The
 * selected flag picks between them, so callers set it while an action is running. Both branches
 * take their colors from the same ButtonColors for the current enabled state.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ButtonWithIcon(
    text: String,
    painter: Painter,
    modifier: Modifier,
    buttonsColors: ButtonColors,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    RippleTheme(RippleType.Inverse) {
        Button(
            modifier = modifier.testTag(ButtonTestTags.BUTTON),
            onClick = onClick,
            enabled = enabled,
            colors = buttonsColors
        ) {
            // Selecting only swaps the content. The button stays clickable as long as enabled is
            // true.
            if (selected) {
                // The spinner color is resolved from the button's content color for the enabled
                // state, so it matches the label it replaces.
                ButtonProgress(color = buttonsColors.contentColor(enabled).value)
            } else {
                ButtonContent(
                    text = text,
                    painter = painter
                )
            }
        }
    }
}

@Composable
private fun ButtonContent(text: String, painter: Painter) {
    Row(
        modifier = Modifier
            .padding(YooTheme.dimens.spaceS)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The description is null because the text beside the icon labels the button.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(YooTheme.dimens.buttonIconSize),
        )
        // Weight 1 gives the text all the width left after the icon. The text is therefore
        // centered in that remaining space, not across the whole button, and is cut to one
        // ellipsized line.
        Text(
            text = text,
            modifier = Modifier
                .testTag(ButtonTestTags.TEXT)
                .weight(1f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium.copy(Color.Unspecified),
        )
    }
}

@Composable
private fun ButtonProgress(color: Color) {
    // The wide horizontal padding widens the spinner's footprint inside the button.
    CircularProgressIndicator(
        modifier = Modifier
            .testTag(ButtonTestTags.PROGRESS)
            .padding(horizontal = YooTheme.dimens.space5XL)
            .size(size = YooTheme.dimens.buttonProgressSize),
        color = color,
        strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth
    )
}
