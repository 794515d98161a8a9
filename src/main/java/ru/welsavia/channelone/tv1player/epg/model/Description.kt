/*
 * Holds one description text tagged with a language code.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Description(
    val lang_iso639_1: String,
    val description: String
) {

    companion object {

        /**
         * Returns a new instance with both fields empty.
         */
        fun emptyDescription(): Description {
            return Description(
                lang_iso639_1 = "",
                description = ""
            )
        }
    }
}
