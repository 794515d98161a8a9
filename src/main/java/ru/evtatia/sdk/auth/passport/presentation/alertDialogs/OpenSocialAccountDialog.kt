/*
 * Shows a confirmation alert that asks whether to open a social account with an OAuth provider,
 * with that provider's localized name put into the title. The dialog keeps no state of its own, so
 * the caller shows it by composing it and hides it by no longer composing it. The preview does
 * this with a remembered boolean that a button sets and the dismiss callback clears.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun OpenSocialAccountDialog(
    serviceProvider: OauthServiceProvider,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Both callbacks are passed straight through, so the caller decides what each button and a
    // dismissal do.
    YmAlertDialog(
        title = stringResource(R.string.auth_social_account_dialog_title, serviceProvider.toSocialAccountName()),
        positiveButtonText = stringResource(R.string.auth_social_account_dialog_positive_button),
        negativeButtonText = stringResource(R.string.auth_social_account_dialog_negative_button),
        isButtonInFillWidth = true,
        onPositiveButtonClicked = onPositiveClick,
        onDismissClicked = onDismissRequest,
    )
}

@Preview
@Composable
private fun OpenSocialAccountDialogPreview() {
    // Held in remember so the dialog's visibility survives recomposition.
    val state = remember { mutableStateOf(false) }
    YooTheme {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(YooTheme.ThemeBackgroundColor()),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(title = "Показать диалог") {
                    state.value = true
                }
            }
        }
        // The dialog exists only while the flag is true; the positive click here is a no-op, so
        // only a dismissal closes it.
        if (state.value) {
            OpenSocialAccountDialog(
                serviceProvider = OauthServiceProvider.SBER,
                onPositiveClick = {},
                onDismissRequest = { state.value = false }
            )
        }
    }
}

/**
 * This is composable because stringResource needs a composition context. Any provider not listed
 * maps to an empty string, which leaves the title without a name.
 */
@Composable
private fun OauthServiceProvider.toSocialAccountName() = when (this) {
    OauthServiceProvider.SBER -> stringResource(R.string.auth_social_account_sber)
    OauthServiceProvider.VK -> stringResource(R.string.auth_social_account_vk)
    OauthServiceProvider.ESIA -> stringResource(R.string.auth_social_account_esia)
    else -> ""
}
