package ru.welsavia.channelone.tv1player.p2p

/**
 * Which statistics to ask the teleport SDK for: all of them or those since the last checkpoint.
 */
enum class StatType {
    FULL,
    FROM_LAST_CHECKPOINT,
}
