/*
 * Nickname screen UI state: entered nickname plus a progress flag.
 */
package ru.evtatia.sdk.auth.nickname.presentation

internal sealed interface NicknameUiState {
    data class Content(
        val isProgress: Boolean,
        val nickname: String = "",
    ) : NicknameUiState
}
