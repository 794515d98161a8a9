/*
 * Shows a confirmation dialog before a password change by filling a shared alert dialog with four
 * localized strings and passing both callbacks through unchanged. A preview opens it from a button
 * and hides it again on dismiss.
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
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * This composable draws the dialog whenever it is called, so the caller decides visibility and
 * should stop calling it from onDismissRequest.
 */
@Composable
fun ChangePasswordConfirmDialog(
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The title, text and both button labels are resolved from string resources, so they follow
    // the app's current locale.
    ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog(
        title = stringResource(id = R.string.auth_change_password_confirmation_dialog_title),
        text = stringResource(id = R.string.auth_change_password_confirmation_dialog_text),
        positiveButton = stringResource(id = R.string.auth_change_password_confirmation_dialog_accept),
        negativeButton = stringResource(id = R.string.auth_change_password_confirmation_dialog_decline),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}

@Preview
@Composable
private fun ChangePasswordConfirmDialogPreview() {
    // The flag starts false, so the preview first shows only the button; remember keeps the flag
    // across recompositions.
    var show by remember { mutableStateOf(false) }
    YooTheme {
        Scaffold {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(YooTheme.colors.background),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    "Показать диалог",
                    onClick = { show = true }
                )
            }
        }
        // Only dismissal clears the flag, because the positive callback does nothing in this
        // preview.
        if (show) {
            ChangePasswordConfirmDialog(
                onPositiveClick = {},
                onDismissRequest = { show = false }
            )
        }
    }
}
