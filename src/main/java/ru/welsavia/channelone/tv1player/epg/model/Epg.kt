/*
 * Wraps a program list; emptyEpg gives one with no programs.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Epg(
    val programs: List<Program>
) {

    companion object {

        fun emptyEpg(): Epg {
            return Epg(programs = emptyList())
        }
    }
}
