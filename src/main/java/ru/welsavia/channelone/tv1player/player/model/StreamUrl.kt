/*
 * Pairs a raw stream address with a complete form, which defaults to the raw one.
 */
package ru.welsavia.channelone.tv1player.player.model

data class StreamUrl(
    val raw: String,
    val complete: String = raw
)
