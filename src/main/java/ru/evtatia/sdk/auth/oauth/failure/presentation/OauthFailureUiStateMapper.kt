/*
 * Maps the domain OauthFailure.State to the screen's UI state. The domain Content case becomes UI
 * Content.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure

fun OauthFailure.State.mapToUiState(): OauthFailureUiState.Content = when (this) {
    is OauthFailure.State.Content -> OauthFailureUiState.Content
}
