/*
 * Converts the domain password-creation state into the screen's single UI content type, so the
 * screen handles one shape whether idle or busy.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.password.create.PasswordCreate

internal fun PasswordCreate.State.mapToUiState(): PasswordCreateUiState.Content {
    // Progress keeps both passwords and sets the three rule flags to true, so they read as met
    // while busy; the two field-validity flags take their true defaults.
    return when (this) {
        is PasswordCreate.State.Content -> PasswordCreateUiState.Content(
            isProgress = false,
            firstPassword = firstPassword,
            secondPassword = secondPassword,
            isValidLetters = isValidLetters,
            isValidLength = isValidLength,
            isValidNumbersContains = isValidNumbersContains,
            isValidFirstPassword = isValidFirstPassword,
            isValidSecondPassword = isValidSecondPassword
        )
        is PasswordCreate.State.Progress -> PasswordCreateUiState.Content(
            isProgress = true,
            firstPassword = firstPassword,
            secondPassword = secondPassword,
            isValidLetters = true,
            isValidLength = true,
            isValidNumbersContains = true
        )
    }
}
