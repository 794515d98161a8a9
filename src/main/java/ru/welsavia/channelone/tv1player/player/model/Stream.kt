/*
 * Sealed base class whose every subtype carries a stream URL.
 */
package ru.welsavia.channelone.tv1player.player.model

sealed class Stream(
    val url: String
)
