package ru.welsavia.channelone.tv1player.entities

/**
 * An error of the player as told to its error listener: the player's error [code] and the message
 * of the error's cause (empty when there is none).
 */
data class PlayerError(
    val code: Int,
    val message: String,
)
