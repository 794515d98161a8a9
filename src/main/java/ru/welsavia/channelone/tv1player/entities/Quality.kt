/*
 * Closed set of video quality choices; getList returns the fixed resolutions from highest to
 * lowest, with Auto placed last.
 */
package ru.welsavia.channelone.tv1player.entities

sealed class Quality {
    object Auto : Quality()
    object q1080p : Quality()
    object q720p : Quality()
    object q480p : Quality()
    object q360p : Quality()
    object q240p : Quality()

    companion object {
        fun getList(): List<Quality> = listOf(
            q1080p,
            q720p,
            q480p,
            q360p,
            q240p,
            Auto
        )
    }
}
