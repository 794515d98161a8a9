/*
 * Renders PassportProfileScreen in Compose previews, one for each profile UI state: loaded
 * content, error and progress. Every preview passes no-op callbacks and offers the same three
 * OAuth providers, so only the state differs between them. Each preview creates its own
 * external-message channel and never sends anything on it, so the screen gets no messages while it
 * is previewed.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.ui.compose.userAccount

@Preview
@Composable
private fun PassportProfileScreenContentPreview() {
    // remember keeps one Channel across recompositions of this preview; without it each
    // recomposition would create a new channel and pass a different object to the screen.
    val channel = remember { Channel<InternalExternalMessage.ExternalMessage>() }
    // The account copy has one linked social account for SBER while SBER, VK and ESIA are offered,
    // so the previewed account is linked to exactly one of the three providers.
    PassportProfileScreen(
        uiState = PassportProfileUiState.Content(
            account = userAccount.copy(
                socialAccounts = listOf(SocialAccount("SBER", OauthServiceProvider.SBER))
            )
        ),
        externalMessages = channel,
        availableProviders = listOf(
            OauthServiceProvider.SBER,
            OauthServiceProvider.VK,
            OauthServiceProvider.ESIA
        ),
        onSetUsernameClick = {},
        onSetFirstNameClick = {},
        onSetLastNameClick = {},
        onProfileItemClick = {},
        onLogoutClick = {},
        onEnabledChanged = { _, _ -> },
        onBackPressed = {}
    )
}

@Preview
@Composable
private fun PassportProfileScreenErrorPreview() {
    val channel = remember { Channel<InternalExternalMessage.ExternalMessage>() }
    // The failure text is read with stringResource, which resolves it from the app's resources and
    // can only run inside a composition.
    PassportProfileScreen(
        uiState = PassportProfileUiState.Error(
            failure = stringResource(id = R.string.auth_default_error)
        ),
        externalMessages = channel,
        availableProviders = listOf(
            OauthServiceProvider.SBER,
            OauthServiceProvider.VK,
            OauthServiceProvider.ESIA
        ),
        onSetUsernameClick = {},
        onSetFirstNameClick = {},
        onSetLastNameClick = {},
        onProfileItemClick = {},
        onLogoutClick = {},
        onEnabledChanged = { _, _ -> },
        onBackPressed = {}
    )
}

@Preview
@Composable
private fun PassportProfileScreenProgressPreview() {
    val channel = remember { Channel<InternalExternalMessage.ExternalMessage>() }
    // Progress is a single object with no data, so this preview needs nothing beyond the shared
    // channel and callbacks.
    PassportProfileScreen(
        uiState = PassportProfileUiState.Progress,
        externalMessages = channel,
        availableProviders = listOf(
            OauthServiceProvider.SBER,
            OauthServiceProvider.VK,
            OauthServiceProvider.ESIA
        ),
        onSetUsernameClick = {},
        onSetFirstNameClick = {},
        onSetLastNameClick = {},
        onProfileItemClick = {},
        onLogoutClick = {},
        onEnabledChanged = { _, _ -> },
        onBackPressed = {}
    )
}
