/*
 * Playlist of items, of which only the first is read for ads.
 */
package ru.valvoro.models

class SirenPlaylist(
    val items: List<SirenPlaylistItem>
)
