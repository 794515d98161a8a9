/*
 * Converts the feature's state into the screen's state.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.password.enter.PasswordEnter

/**
 * Progress sets isProgress to true and always clears the error, so no failure shows while a
 * request runs; Content keeps its error.
 */
internal fun PasswordEnter.State.mapToUiState(): PasswordEnterUiState.Content = when (this) {
    is PasswordEnter.State.Content ->
        PasswordEnterUiState.Content(
            isProgress = false,
            password = password,
            error = error
        )

    is PasswordEnter.State.Progress ->
        PasswordEnterUiState.Content(
            isProgress = true,
            password = password,
            error = null
        )
}
