/*
 * Timing points for a roll, where a null list becomes empty.
 */
package ru.valvoro.models

class SirenPlaylistRoll(points: List<SirenPoint>? = null) {
    val points: List<SirenPoint>

    init {
        this.points = points ?: listOf()
    }
}
