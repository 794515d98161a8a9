package ru.welsavia.channelone.tv1player.player

/**
 * Separate from the model VolumeState used by ValvoroTVPlayerView. Empty stands in for null.
 */
sealed interface VolumeState {
    data class VolumeChanged(val isSoundEnabled: Boolean): VolumeState
    object Empty: VolumeState
}
