/*
 * Builds a SirenPlaylist from one JSON object whose "items" value is decoded as a list by
 * SirenPlaylistItemKodable.list, skipping other keys. The items list is the only field and it is
 * required.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull
import pro.horovodovodo4ka.kodable.core.utils.propertyAssert

object SirenPlaylistKodable : IKodable<SirenPlaylist> {
    override fun readValue(reader: JsonReader): SirenPlaylist {

        var a_items: List<SirenPlaylistItem>? = null

        reader.iterateObject { key ->
            when (key) {
                "items"                      -> a_items = readValueOrNull(SirenPlaylistItemKodable.list, reader)
                else                         -> reader.skipValue()
            }
        }

        // A missing "items" key leaves a_items null, so this check comes before the !! unwrap that
        // builds the playlist.
        propertyAssert(a_items, "items", "ru.valvoro.models.SirenPlaylist")

        return SirenPlaylist(a_items!!)
    }
}
