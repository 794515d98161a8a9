/*
 * Shows a confirmation dialog for changing the email. Its title, text and button labels come from
 * string resources, and both outcomes go back to the caller through callbacks. A preview renders a
 * themed screen with a button that opens the dialog, keeping its visibility in remembered state so
 * that dismissing the dialog closes it again.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

/**
 * Keeps no visibility state of its own, so the caller decides when it is shown and stops composing
 * it to hide it.
 */
@Composable
fun ChangeEmailConfirmDialog(
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    YmAlertDialog(
        title = stringResource(R.string.auth_change_email_confirmation_dialog_title),
        content = stringResource(R.string.auth_change_email_confirmation_dialog_text),
        positiveText = stringResource(R.string.auth_change_email_confirmation_dialog_accept),
        negativeText = stringResource(R.string.auth_change_email_confirmation_dialog_decline),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}

@Preview
@Composable
private fun ChangeEmailConfirmDialogPreview() {
    // Starts hidden; the button sets it to true and dismissal sets it back to false.
    val isDialogVisible = remember {
        mutableStateOf(false)
    }
    YooTheme {
        Scaffold {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(ThemeBackgroundColor.backgroundColor(YooTheme)),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать диалог",
                    onClick = {
                        isDialogVisible.value = true
                    },
                )
            }
        }
        // The positive callback is empty here, so in the preview only onDismissRequest clears the
        // flag and hides the dialog.
        if (isDialogVisible.value) {
            ChangeEmailConfirmDialog(
                onPositiveClick = { },
                onDismissRequest = {
                    isDialogVisible.value = false
                }
            )
        }
    }
}
