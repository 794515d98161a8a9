/*
 * Buffering state is Empty, a start or end marker, or a change carrying an isBuffering flag.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface PlayerBufferingState {
    object Empty : PlayerBufferingState
    object BufferingStart : PlayerBufferingState
    object BufferingEnd : PlayerBufferingState
    data class BufferingChanged(val isBuffering: Boolean) : PlayerBufferingState
}
