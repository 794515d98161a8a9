/*
 * UI states of the failure screen: Init carries no data, and Content holds the message text.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

internal sealed interface AuthFinishingFailureUiState {

    data object Init : AuthFinishingFailureUiState

    /**
     * The support button stays hidden unless the caller sets it.
     */
    data class Content(
        val showSupportButton: Boolean = false,
        val failure: String
    ): AuthFinishingFailureUiState
}
