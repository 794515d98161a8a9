/*
 * Playlist item with mid-roll and content-roll points; missing streams become an empty list.
 */
package ru.valvoro.models

class SirenPlaylistItem(
    val midrolls: SirenPlaylistRoll?,
    val contentrolls: SirenPlaylistRoll?,
    streams: List<SirenStream>? = null
) {
    val streams: List<SirenStream>

    init {
        this.streams = streams ?: listOf()
    }

}
