/*
 * UI state holding a progress flag and the login text.
 */
package ru.evtatia.sdk.auth.login.presentation

internal sealed interface LoginEnterUiState {

    data class Content(
        val isProgress: Boolean,
        val login: String = ""
    ) : LoginEnterUiState
}
