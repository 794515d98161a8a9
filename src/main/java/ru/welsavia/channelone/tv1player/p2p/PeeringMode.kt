package ru.welsavia.channelone.tv1player.p2p

/**
 * The player's copy of the teleport SDK's peering mode, with UNKNOWN for a mode the SDK does not
 * report.
 */
enum class PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL,
    UNKNOWN,
}
