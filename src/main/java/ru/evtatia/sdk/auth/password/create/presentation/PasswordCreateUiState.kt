/*
 * Holds what the password-creation screen renders: both entered passwords, a progress flag and
 * validation flags.
 */
package ru.evtatia.sdk.auth.password.create.presentation

internal sealed interface PasswordCreateUiState {

    /**
     * Defaults leave the rule checks unmet but both fields valid.
     */
    data class Content(
        val isProgress: Boolean,
        val firstPassword: String = "",
        val secondPassword: String = "",
        val isValidLetters: Boolean = false,
        val isValidLength: Boolean = false,
        val isValidNumbersContains: Boolean = false,
        val isValidFirstPassword: Boolean = true,
        val isValidSecondPassword: Boolean = true
    ) : PasswordCreateUiState
}
