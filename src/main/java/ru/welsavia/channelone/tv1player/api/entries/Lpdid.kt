package ru.welsavia.channelone.tv1player.api.entries

/**
 * Adfox answer to the lpdid request (asked for as JSON). Gson fills value by its field name; it
 * stays null when the answer has none.
 */
data class Lpdid(
    val value: String?
)
