/*
 * Draws the body of an alert dialog with a fixed width: an optional title, an optional message and
 * a right-aligned row of up to two text buttons. Each of these pieces is drawn only when its
 * string is neither null nor empty, so passing null hides it. Every button click runs its own
 * callback first and then onDismiss, so callers get the dismiss call without wiring it into each
 * action.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The caller's modifier is applied before width, background and padding, so anything it adds wraps
 * the whole card. The width value fixes the card size whatever the content length.
 */
@Composable
fun YmAlertDialogContent(
    modifier: Modifier,
    width: Dp,
    title: String?,
    text: String?,
    negativeButton: String?,
    isNegativeButtonEnabled: Boolean,
    onNegativeClick: () -> Unit,
    onDismiss: () -> Unit,
    positiveButton: String?,
    isPositiveButtonEnabled: Boolean,
    onPositiveClick: () -> Unit,
) {
    // Background comes before padding, so the rounded card covers the padded area too. Only top
    // and bottom insets are set here, so each child must add its own horizontal inset.
    Column(
        modifier = modifier
            .width(width)
            .background(
                color = YooTheme.colors.theme.tintCard,
                shape = RoundedCornerShape(YooTheme.dimens.radiusDialog),
            )
            .padding(
                top = YooTheme.dimens.spaceL,
                bottom = YooTheme.dimens.spaceXS,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title and message use the same start, end and bottom insets, so their left edges line up
        // and the gap below each is the same. The test tags let UI tests find each element.
        if (!title.isNullOrEmpty()) Text(
            modifier = Modifier
                .testTag("YmAlertDialog.title")
                .padding(
                    start = YooTheme.dimens.spaceXL,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceXL,
                    bottom = YooTheme.dimens.spaceXS,
                ),
            text = title,
            style = YooTheme.typography.title3,
        )

        if (!text.isNullOrEmpty()) Text(
            modifier = Modifier
                .testTag("YmAlertDialog.text")
                .padding(
                    start = YooTheme.dimens.spaceXL,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceXL,
                    bottom = YooTheme.dimens.spaceXS,
                ),
            text = text,
            color = YooTheme.colors.textSecondary,
            style = YooTheme.typography.body,
        )

        // spacedBy with Alignment.End packs the buttons against the right edge with a spaceXS gap
        // between them. With one button there is no gap, and with neither button the row still
        // takes its padding but draws nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceXS),
            horizontalArrangement = Arrangement.spacedBy(
                space = YooTheme.dimens.spaceXS,
                alignment = Alignment.End,
            ),
            verticalAlignment = Alignment.Top,
        ){
            // The negative button is emitted first, so it sits to the left of the positive one
            // when both are shown. The enabled flag is passed on as isActive.
            if (!negativeButton.isNullOrEmpty()) YmAlertDialogButton(
                text = negativeButton,
                testTag = "YmAlertDialog.actionNegative",
                isActive = isNegativeButtonEnabled,
            ) {
                // The action callback runs before onDismiss in both buttons, so the action is
                // handled before the dialog is told to close.
                onNegativeClick()
                onDismiss()
            }
            if (!positiveButton.isNullOrEmpty()) YmAlertDialogButton(
                text = positiveButton,
                testTag = "YmAlertDialog.actionPositive",
                isActive = isPositiveButtonEnabled,
            ) {
                onPositiveClick()
                onDismiss()
            }
        }
    }
}
