/*
 * Reports video size: none yet, or a new width and height.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface VideoResolutionState {
    object Empty : VideoResolutionState
    data class VideoResolutionStateChanged(
        val width: Int,
        val height: Int,
    ) : VideoResolutionState
}
