/*
 * Converts the domain OauthNotFound.State into the screen's UI state.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound

/**
 * Each of the three domain states maps to a Content with at most one flag true. The when has no
 * else, so it compiles only while every State subtype has a branch.
 */
internal fun OauthNotFound.State.mapToUiState(): OauthNotFoundUiState.Content =
    when (this) {
        is OauthNotFound.State.Content -> OauthNotFoundUiState.Content(
            isLoginProgress = false,
            isRegistrationProgress = false,
        )

        is OauthNotFound.State.ProgressLogin -> OauthNotFoundUiState.Content(
            isLoginProgress = true,
            isRegistrationProgress = false,
        )

        is OauthNotFound.State.ProgressRegistration -> OauthNotFoundUiState.Content(
            isLoginProgress = false,
            isRegistrationProgress = true,
        )
    }
