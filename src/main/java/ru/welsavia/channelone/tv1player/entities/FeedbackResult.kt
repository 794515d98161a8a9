/*
 * Holds submitted feedback as option id strings plus free text.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackResult(
    val idsList: List<String>,
    val text: String
)
