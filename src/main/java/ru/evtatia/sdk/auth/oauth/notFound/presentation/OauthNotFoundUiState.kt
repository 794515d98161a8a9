/*
 * UI state for the not-found screen, with separate login and registration progress flags.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

internal sealed interface OauthNotFoundUiState {

    data class Content(
        val isRegistrationProgress: Boolean,
        val isLoginProgress: Boolean,
    ) : OauthNotFoundUiState
}
