/*
 * Screen states for confirmation help: Init carries nothing, while Content carries the title,
 * description and action visibility.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

sealed interface ConfirmationHelpUiState {

    data object Init : ConfirmationHelpUiState

    data class Content(
        val title: String,
        val description: String,
        val isActionVisible: Boolean,
    ) : ConfirmationHelpUiState
}
