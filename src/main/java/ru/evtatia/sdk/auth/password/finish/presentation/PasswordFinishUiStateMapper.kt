/*
 * Converts PasswordFinish.State one to one into the screen's UI state. The when has no else
 * branch, so any new State subtype needs its own branch here.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import ru.evtatia.sdk.auth.password.finish.PasswordFinish

internal fun PasswordFinish.State.mapToUiState(): PasswordFinishUiState =
    when (this) {
        is PasswordFinish.State.Content -> PasswordFinishUiState.Content
        is PasswordFinish.State.Login -> PasswordFinishUiState.Login
    }
