/*
 * Renders PasswordCreateScreen in three Compose previews. Each preview uses an empty Content
 * state, no instant login and callbacks that do nothing. They differ only in remote config,
 * process type, product type and theme palette. Each preview creates its own Notice channel, which
 * nothing here sends to.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.remoteConfigDefault
import ru.evtatia.sdk.auth.ui.compose.remoteConfigWebbankir
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Registration variant under the default theme, paired with remoteConfigWebbankir and the DEFAULT
 * product type, so config and palette come from different setups.
 */
@Preview
@Composable
private fun PasswordCreateScreenDefaultPreview() {
    // remember keeps one unbuffered Channel across recompositions; without it every recomposition
    // would hand the screen a fresh channel.
    val snackBarChannel = remember { Channel<Notice>() }
    // No palette argument is passed, so YooTheme falls back to its default palette, unlike the
    // last preview.
    YooTheme {
        // The empty password and empty alternative button text show the initial Content state.
        // Every callback is an empty lambda, so taps in the preview change nothing.
        PasswordCreateScreen(
            uiState = PasswordCreateUiState.Content(
                isKeyboardVisible = false,
                password = "",
                alternativePasswordButtonText = ""
            ),
            snackBarChannel = snackBarChannel,
            isInstantLogin =  false,
            remoteConfig = remoteConfigWebbankir,
            processType = ProcessType.REGISTRATION,
            productType = Config.ProductType.DEFAULT,
            onBackPressed = { },
            onInputPassword = { },
            onPasswordVisibilityButtonClick = { },
            onNextButtonClick = { },
            onAlternativePasswordButtonClick = { },
            onHelpButtonClick = { },
            onNotifyRequested = { }
        )
    }
}

/**
 * Same state as the first preview but with remoteConfigDefault and PASSWORD_RECOVERY, to compare
 * rendering for the recovery process.
 */
@Preview
@Composable
private fun PasswordCreateScreenDefaultPasswordRecoveryPreview() {
    val snackBarChannel = remember { Channel<Notice>() }
    YooTheme {
        PasswordCreateScreen(
            uiState = PasswordCreateUiState.Content(
                isKeyboardVisible = false,
                password = "",
                alternativePasswordButtonText = ""
            ),
            snackBarChannel = snackBarChannel,
            isInstantLogin =  false,
            remoteConfig = remoteConfigDefault,
            processType = ProcessType.PASSWORD_RECOVERY,
            productType = Config.ProductType.DEFAULT,
            onBackPressed = { },
            onInputPassword = { },
            onPasswordVisibilityButtonClick = { },
            onNextButtonClick = { },
            onAlternativePasswordButtonClick = { },
            onHelpButtonClick = { },
            onNotifyRequested = { }
        )
    }
}

/**
 * The only preview that switches every brand input together: webbankirPalette,
 * remoteConfigWebbankir and WEBBANKIR product type, shown for ENROLLMENT.
 */
@Preview
@Composable
private fun PasswordCreateScreenWebbankirPreview() {
    val snackBarChannel = remember { Channel<Notice>() }
    YooTheme(palette = webbankirPalette) {
        PasswordCreateScreen(
            uiState = PasswordCreateUiState.Content(
                isKeyboardVisible = false,
                password = "",
                alternativePasswordButtonText = ""
            ),
            snackBarChannel = snackBarChannel,
            isInstantLogin =  false,
            remoteConfig = remoteConfigWebbankir,
            processType = ProcessType.ENROLLMENT,
            productType = Config.ProductType.WEBBANKIR,
            onBackPressed = { },
            onInputPassword = { },
            onPasswordVisibilityButtonClick = { },
            onNextButtonClick = { },
            onAlternativePasswordButtonClick = { },
            onHelpButtonClick = { },
            onNotifyRequested = { }
        )
    }
}
