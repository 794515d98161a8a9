package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

/**
 * Screen state: Init, or InitialError carrying the error view's texts and its action callback.
 */
sealed interface EntryPointUiState {
    object Init : EntryPointUiState

    data class InitialError(
        val failureTitle: String?,
        val failureDescription: String,
        val actionText: String,
        val onAction: () -> Unit
    ) : EntryPointUiState
}
