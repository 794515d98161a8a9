/*
 * Defines the two data-free states the password finish screen can draw.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

sealed interface PasswordFinishUiState {
    data object Content : PasswordFinishUiState
    data object Login : PasswordFinishUiState
}
