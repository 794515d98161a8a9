/*
 * Player error state: either no error or the exception that was raised.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface PlayerErrorState {
    object Empty : PlayerErrorState
    data class Error(val ex: Exception) : PlayerErrorState
}
