/*
 * A program title tagged with an ISO 639-1 language code, plus an all-blank placeholder.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class ProgramTitle(
    val lang_iso639_1: String,
    val title: String
) {
    companion object {
        fun emptyTitle() = ProgramTitle("", "")
    }
}
