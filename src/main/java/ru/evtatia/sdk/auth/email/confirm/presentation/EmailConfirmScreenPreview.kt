/*
 * Renders the email confirmation screen in two Compose previews, one with the default theme and
 * remote config and one with the webbankir palette, remote config and product type. Each preview
 * builds the same Content state inline and hands it to EmailConfirmScreen in landscape, for the
 * CHANGE_EMAIL process. Every callback and the send panel are empty lambdas, so the previews only
 * show layout and theming and never react to input.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.remoteConfigDefault
import ru.evtatia.sdk.auth.ui.compose.remoteConfigWebbankir
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice

@Preview
@Composable
fun EmailConfirmScreenDefaultPreview() {
    // remember keeps a single Channel across recompositions instead of creating a new one each
    // time; nothing sends into it here, so no snackbar notice appears in the preview.
    val snackbarChannel = remember { Channel<Notice>() }

    YooTheme {
        // The state has an empty code and email, a resend time five seconds after the moment the
        // preview composes, confirm enabled, no progress, offers checked and no failure, so the
        // screen shows its idle, ready-to-confirm look.
        EmailConfirmScreen(
            uiState = EmailConfirmUiState.Content(
                confirmCode = "",
                email = "",
                nextAvailableFrom = OffsetDateTime.now().plusSeconds(5),
                isConfirmEnabled = true,
                isProgress = false,
                offersIsChecked = true,
                failure = null
            ),
            snackbarChannel = snackbarChannel,
            isLandscape = true,
            remoteConfig = remoteConfigDefault,
            type = ProcessType.CHANGE_EMAIL,
            productType = Config.ProductType.DEFAULT,
            onResendClicked = {},
            onResendNotLogin = {},
            onBackClicked = {},
            onCloseClicked = {},
            onOffersLinkClicked = {},
            onOffersChecked = {},
            onOpenAgreement = {},
            sendPanel = {}
        )
    }
}

@Preview
@Composable
fun EmailConfirmScreenWebbankirPreview() {
    val snackbarChannel = remember { Channel<Notice>() }

    // Only the palette, remote config and product type differ from the default preview, so any
    // visual difference between the two comes from theming and configuration.
    YooTheme(webbankirPalette) {
        EmailConfirmScreen(
            uiState = EmailConfirmUiState.Content(
                confirmCode = "",
                email = "",
                nextAvailableFrom = OffsetDateTime.now().plusSeconds(5),
                isConfirmEnabled = true,
                isProgress = false,
                offersIsChecked = true,
                failure = null
            ),
            snackbarChannel = snackbarChannel,
            isLandscape = true,
            remoteConfig = remoteConfigWebbankir,
            type = ProcessType.CHANGE_EMAIL,
            productType = Config.ProductType.WEBBANKIR,
            onResendClicked = {},
            onResendNotLogin = {},
            onBackClicked = {},
            onCloseClicked = {},
            onOffersLinkClicked = {},
            onOffersChecked = {},
            onOpenAgreement = {},
            sendPanel = {}
        )
    }
}
