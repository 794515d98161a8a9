/*
 * Holds the screen's three possible states: loading, an error text, or the account and application
 * with an issuing-in-progress flag.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal sealed interface AuxTokenIssueUiState {

    data object Progress : AuxTokenIssueUiState
    data class Content(
        val account: UserAccount,
        val applicationInfo: ApplicationInfo,
        val isIssuingToken: Boolean
    ) : AuxTokenIssueUiState

    data class Error(
        val failure: String
    ) : AuxTokenIssueUiState
}
