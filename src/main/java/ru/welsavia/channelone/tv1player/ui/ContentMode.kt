/*
 * Defines the player's four content modes, two of which carry the chosen Program, and gives each a
 * short name.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.epg.model.Program

sealed class ContentMode {
    // --- режимы проигрывателя
    object Live : ContentMode()
    data class Dvr(val program: Program) : ContentMode()
    data class Vod(val program: Program) : ContentMode()
    object Idle : ContentMode()
    /**
     * Idle has no name and returns null, while the other three modes return a lowercase name.
     */
    val modeName: String?
        get() = when (this) {
            is Dvr -> {
                "dvr"
            }

            is Live -> {
                "live"
            }

            is Vod -> {
                "vod"
            }

            is Idle -> {
                null
            }
        }
}
