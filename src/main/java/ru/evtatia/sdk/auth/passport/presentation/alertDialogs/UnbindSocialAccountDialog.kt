/*
 * Shows a confirmation dialog for unbinding a social account on top of YmAlertDialog. Only the
 * title comes from the caller; the message and both button labels come from string resources, and
 * the positive button is marked destructive. Both callbacks are passed straight through, so the
 * caller decides what confirming and dismissing do.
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
import ru.evtatia.sdk.auth.acceptTerms.presentation.themeBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun UnbindSocialAccountDialog(
    title: String,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // This function holds no visibility state of its own, so the caller composes it conditionally
    // and must reset its own flag in the callbacks.
    YmAlertDialog(
        positiveButtonTitle = stringResource(R.string.auth_unbind_social_account_dialog_action_positive),
        negativeButtonTitle = stringResource(R.string.auth_unbind_social_account_dialog_action_negative),
        title = title,
        text = stringResource(R.string.auth_unbind_social_account_dialog_message),
        isPositiveButtonDestructive = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest,
    )
}

@Preview
@Composable
private fun UnbindSocialAccountDialogPreview() {
    // Starts false, so the preview first renders only the button; remember keeps the flag across
    // recompositions.
    val isDialogVisible = remember { mutableStateOf(false) }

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
                    title = "Показать диалог",
                    onClick = { isDialogVisible.value = true },
                )
            }
        }

        // The dialog is composed only while the flag is true. onDismissRequest clears the flag,
        // but the empty positive callback leaves it set.
        if (isDialogVisible.value) {
            UnbindSocialAccountDialog(
                title = "title",
                onPositiveClick = { },
                onDismissRequest = { isDialogVisible.value = false },
            )
        }
    }
}
