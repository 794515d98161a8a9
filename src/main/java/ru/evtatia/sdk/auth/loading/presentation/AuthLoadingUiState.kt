/*
 * The screen's states: in progress, or an error with its text and a social-account flag.
 */
package ru.evtatia.sdk.auth.loading.presentation

internal sealed interface AuthLoadingUiState {

    data object Progress : AuthLoadingUiState {
        override fun toString() = "Progress"
    }

    data class Error(val failure: String, val isSocialAccountFailure: Boolean) : AuthLoadingUiState
}
