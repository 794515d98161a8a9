/*
 * Maps the domain login-entry state to one UI content type, keeping the login text.
 */
package ru.evtatia.sdk.auth.login.presentation

import ru.evtatia.sdk.auth.login.LoginEnter

internal fun LoginEnter.State.mapToUiState(): LoginEnterUiState.Content {
    return when (this) {
        is LoginEnter.State.Content -> {
            LoginEnterUiState.Content(
                isProgress = false,
                login = value
            )
        }

        is LoginEnter.State.Progress -> {
            // Progress differs only by setting isProgress true.
            LoginEnterUiState.Content(
                isProgress = true,
                login = value
            )
        }
    }
}
