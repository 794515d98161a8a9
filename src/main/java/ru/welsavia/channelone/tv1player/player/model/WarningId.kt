package ru.welsavia.channelone.tv1player.player.model

/**
 * Ids of the player's warnings, handled by ValvoroTVPlayerWarningHandler. WARNTO: the stream or ad
 * did not start playing in time (loading timeout).
 */
enum class WarningId {
    WARNTO,
}
