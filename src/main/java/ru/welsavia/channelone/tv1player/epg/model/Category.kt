/*
 * Holds a program category as three non-null strings.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Category(
    val categoryIdInContractorEpg: String,
    val id: String,
    val title: String
) {

    companion object {

        /**
         * Returns a new instance with every field set to an empty string.
         */
        fun emptyCategory(): Category {
            return Category(
                categoryIdInContractorEpg = "",
                id = "",
                title = ""
            )
        }
    }
}
