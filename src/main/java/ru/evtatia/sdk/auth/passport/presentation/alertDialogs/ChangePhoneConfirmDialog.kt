/*
 * Shows a confirmation dialog for changing the phone number by filling YmAlertDialog with
 * localized title, message and accept and decline labels, then passing the accept and cancel
 * outcomes to the caller's callbacks. A preview keeps a local flag that a button sets to show the
 * dialog, and the dismiss callback clears it again.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.themeBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
fun ChangePhoneConfirmDialog(
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The function keeps no state of its own. The dialog stays on screen for as long as the caller
    // keeps composing it, which is how the preview drives it with showDialog.
    YmAlertDialog(
        title = stringResource(id = R.string.auth_change_phone_confirmation_dialog_title),
        message = stringResource(id = R.string.auth_change_phone_confirmation_dialog_text),
        positiveButton = stringResource(id = R.string.auth_change_phone_confirmation_dialog_accept),
        negativeButton = stringResource(id = R.string.auth_change_phone_confirmation_dialog_decline),
        onPositiveButtonClick = onPositiveClick,
        onCancel = onDismissRequest
    )
}

@Preview
@Composable
private fun ChangePhoneConfirmDialogPreview() {
    // The flag starts false, so the preview first renders only the button.
    var showDialog by remember { mutableStateOf(false) }

    YooTheme {
        Scaffold {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(YooTheme.themeBackgroundColor()),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать диалог",
                    onClick = { showDialog = true }
                )
            }
        }

        // Only the dismiss callback clears showDialog, because the positive callback here is
        // empty.
        if (showDialog) {
            ChangePhoneConfirmDialog(
                onPositiveClick = {},
                onDismissRequest = { showDialog = false }
            )
        }
    }
}
