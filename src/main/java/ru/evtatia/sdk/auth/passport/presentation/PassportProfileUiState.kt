/*
 * Models the profile screen's three possible states: loading, a loaded user account, or an error
 * described by a message string.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount

internal sealed interface PassportProfileUiState {
    data object Progress : PassportProfileUiState

    data class Content(
        val account: UserAccount
    ) : PassportProfileUiState

    data class Error(
        val failure: String
    ) : PassportProfileUiState
}
