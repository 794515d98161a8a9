/*
 * Sealed set of screen states: progress, two message-carrying failure kinds, and content holding
 * info text.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

internal sealed interface QrAuthInfoUiState {
    data object Progress : QrAuthInfoUiState
    data class ErrorInfo(val failure: String) : QrAuthInfoUiState
    data class ErrorAccept(val failure: String) : QrAuthInfoUiState
    data class Content(val info: String) : QrAuthInfoUiState
}
