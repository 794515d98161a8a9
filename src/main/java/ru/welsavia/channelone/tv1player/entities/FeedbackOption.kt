/*
 * One selectable feedback choice: a numeric id paired with its display label.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackOption(
    val id: Int,
    val name: String
)
