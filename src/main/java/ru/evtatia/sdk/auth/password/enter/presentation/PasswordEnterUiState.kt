/*
 * Describes what the password entry screen draws: whether a request is running, the typed password
 * and an optional failure.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure

internal sealed interface PasswordEnterUiState {

    data class Content(
        val isProgress: Boolean,
        val password: String = "",
        val error: FeatureFailure? = null
    ) : PasswordEnterUiState

}
