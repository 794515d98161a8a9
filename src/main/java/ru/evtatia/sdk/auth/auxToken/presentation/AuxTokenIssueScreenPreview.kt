/*
 * Renders AuxTokenIssueScreen in the IDE preview in four states: error, progress, content while a
 * token is being issued, and content with no token being issued. Each preview passes no-op
 * callbacks and its own remembered side-effect channel, into which nothing is ever sent.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.AvatarInfo
import ru.evtatia.sdk.auth.api.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.auth.ui.compose.applicationInfo
import ru.evtatia.sdk.auth.ui.compose.userAccount

@Preview
@Composable
private fun AuxTokenIssueScreenErrorPreview() {
    // remember keeps one Channel across recompositions, so the screen always receives the same
    // instance; Channel() with no arguments is a rendezvous channel.
    val sideEffectsChannel = remember<Channel<AuxTokenIssue.SideEffect?>> {
        Channel()
    }
    // The error text is resolved from string resources at composition time, so this preview shows
    // the module's default error message.
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Error(stringResource(R.string.auth_default_error)),
        sideEffects = sideEffectsChannel,
        onBackClick = {},
        onRetryClick = {},
        onOpenFaqClick = {}
    )
}

@Preview
@Composable
private fun AuxTokenIssueScreenProgressPreview() {
    val sideEffectsChannel = remember<Channel<AuxTokenIssue.SideEffect?>> {
        Channel()
    }
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Progress,
        sideEffects = sideEffectsChannel,
        onBackClick = {},
        onRetryClick = {},
        onOpenFaqClick = {}
    )
}

@Preview
@Composable
private fun AuxTokenIssueScreenIssuingTokenPreview() {
    val sideEffectsChannel = remember<Channel<AuxTokenIssue.SideEffect?>> {
        Channel()
    }
    // This uses the same account and application as the plain content preview; only isIssuingToken
    // differs.
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Content(
            account = userAccount,
            applicationInfo = applicationInfo,
            isIssuingToken = true
        ),
        sideEffects = sideEffectsChannel,
        onBackClick = {},
        onRetryClick = {},
        onOpenFaqClick = {}
    )
}

@Preview
@Composable
private fun AuxTokenIssueScreenContentPreview() {
    val sideEffectsChannel = remember<Channel<AuxTokenIssue.SideEffect?>> {
        Channel()
    }
    // The copy clears the display name and avatar link, showing how the screen renders an account
    // that has neither.
    AuxTokenIssueScreen(
        uiState = AuxTokenIssueUiState.Content(
            account = userAccount.copy(
                displayName = DisplayNameInfo(null, false),
                avatar = AvatarInfo(link = null)
            ),
            applicationInfo = applicationInfo,
            isIssuingToken = false
        ),
        sideEffects = sideEffectsChannel,
        onBackClick = {},
        onRetryClick = {},
        onOpenFaqClick = {}
    )
}
