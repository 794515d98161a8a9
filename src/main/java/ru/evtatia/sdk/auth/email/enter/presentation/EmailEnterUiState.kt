/*
 * Describes what the email-entry screen draws: a single Content variant with progress, email,
 * validity, offers and error text.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

internal sealed interface EmailEnterUiState {
    data class Content(
        val isProgress: Boolean,
        val email: String = "",
        val emailIsValid: Boolean = false,
        val offersIsChecked: Boolean = false,
        val error: String? = null
    ) : EmailEnterUiState
}
