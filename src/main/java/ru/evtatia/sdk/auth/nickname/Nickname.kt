package ru.evtatia.sdk.auth.nickname

/**
 * Nickname screen: the entered nickname is kept both while editing and while it is being saved.
 */
object Nickname {
    sealed class State {
        data class Content(val newNickname: String) : State()
        data class Progress(val newNickname: String) : State()
    }
}
