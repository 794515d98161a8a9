/*
 * DurationChanged carries a duration value, and Empty stands for having none.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface DurationState {
    data class DurationChanged(val duration: Long) : DurationState
    object Empty : DurationState
}
