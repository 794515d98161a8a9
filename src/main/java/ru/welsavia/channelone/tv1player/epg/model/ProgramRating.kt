/*
 * A rating value under a named rating system, plus an all-blank placeholder instance.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class ProgramRating(
    val system: String,
    val rating: String
) {
    companion object {
        fun emptyProgramRating() = ProgramRating("", "")
    }
}
