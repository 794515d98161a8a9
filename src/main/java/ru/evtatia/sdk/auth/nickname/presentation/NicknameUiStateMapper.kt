/*
 * Converts the domain nickname state into screen state, where both branches carry the new nickname
 * and only Progress sets the progress flag.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import ru.evtatia.sdk.auth.nickname.Nickname

internal fun Nickname.State.mapToUiState(): NicknameUiState.Content = when (this) {
    is Nickname.State.Content -> {
        NicknameUiState.Content(
            isProgress = false,
            nickname = this.newNickname
        )
    }

    is Nickname.State.Progress -> {
        NicknameUiState.Content(
            isProgress = true,
            nickname = this.newNickname
        )
    }
}
