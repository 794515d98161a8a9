/*
 * Holds an episode's id and number as strings, with a blank factory.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Episode(val id: String, val num: String) {
    companion object {
        /**
         * Builds a new instance on each call, with both fields set to empty strings.
         */
        fun emptyEpisode(): Episode {
            return Episode("", "")
        }
    }
}
