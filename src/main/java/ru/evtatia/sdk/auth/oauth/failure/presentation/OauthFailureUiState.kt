/*
 * Sealed UI state for the failure screen. Content is its only case.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

sealed interface OauthFailureUiState {
    data object Content : OauthFailureUiState
}
