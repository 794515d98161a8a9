/*
 * Lays out an information dialog card with a close icon at the top left, then a title, a message
 * and one full-width button at the bottom. Unlike the alert content, none of these parts is
 * optional. hasButton only picks the primary or the secondary button style, and a button with
 * buttonText is drawn either way. The icon reports closing through onClose, while the button calls
 * only onButtonClick and never onClose itself.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView

/**
 * No width is set here, so the card sizes to its content within the parent's constraints. The
 * title and message strings are drawn as given, with no check for empty values.
 */
@Composable
internal fun YmInfoDialogContent(
    onClose: () -> Unit,
    title: String,
    message: String,
    hasButton: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // The outer padding comes first, so the shadow and card are inset from the parent's edges. The
    // shadow is placed before the background and uses the same rounded shape, so the shadow
    // follows the card's corners. No inner padding is set, so each child carries its own insets.
    Column(
        modifier = Modifier
            .padding(YooTheme.dimens.spaceM)
            .shadow(
                elevation = YooTheme.dimens.elevationDefault,
                shape = RoundedCornerShape(YooTheme.dimens.radiusDialog),
            )
            .background(
                color = YooTheme.colors.theme.tintCard,
                shape = RoundedCornerShape(YooTheme.dimens.radiusDialog),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The interaction source is remembered so it survives recomposition. It is passed to
        // clickable together with an unbounded ripple, so the press ripple can spread past the
        // icon's bounds instead of being clipped to them.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes after padding, so only the icon area reacts to taps and the inset around
        // it does not.
        Icon(
            modifier = Modifier
                .testTag("YmInfoDialog.actionClose")
                .padding(
                    start = YooTheme.dimens.spaceL,
                    top = YooTheme.dimens.spaceM,
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple (bounded = false),
                    onClick = onClose,
                ),
            painter = painterResource(id = R.drawable.ic_close_m),
            contentDescription = null,
            tint = YooTheme.colors.textPrimary,
        )

        // Title and message share the same side insets and top spacing, so their text edges line
        // up under the icon.
        Text(
            modifier = Modifier
                .testTag("YmInfoDialog.title")
                .padding(
                    start = YooTheme.dimens.spaceXL,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceXL,
                ),
            text = title,
            style = YooTheme.typography.title2,
        )
        Text(
            modifier = Modifier
                .testTag("YmInfoDialog.message")
                .padding(
                    start = YooTheme.dimens.spaceXL,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceXL,
                ),
            text = message,
            color = YooTheme.colors.textSecondary,
            style = YooTheme.typography.body,
        )

        // Both branches get the same text, the same full-width modifier with spaceXL padding on
        // every side and the same onButtonClick. Only the button's visual style differs between
        // them.
        if (hasButton) {
            PrimaryButtonView(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(YooTheme.dimens.spaceXL),
                onClick = onButtonClick,
            )
        } else {
            SecondaryButtonView(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(YooTheme.dimens.spaceXL),
                onClick = onButtonClick,
            )
        }
    }
}
