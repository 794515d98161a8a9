/*
 * Builds a SirenPlaylistItem from one JSON object with three optional parts: two roll objects and
 * a list of streams. Keys other than these three are skipped.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object SirenPlaylistItemKodable : IKodable<SirenPlaylistItem> {
    override fun readValue(reader: JsonReader): SirenPlaylistItem {

        // midrolls and contentrolls are both decoded by SirenPlaylistRollKodable.
        var a_midrolls: SirenPlaylistRoll? = null
        var a_contentrolls: SirenPlaylistRoll? = null
        // streams is read through SirenStreamKodable.list, so the value is decoded as a list of
        // SirenStream.
        var a_streams: List<SirenStream>? = null

        reader.iterateObject { key ->
            when (key) {
                "midrolls"                   -> a_midrolls = readValueOrNull(SirenPlaylistRollKodable, reader)
                "contentrolls"               -> a_contentrolls = readValueOrNull(SirenPlaylistRollKodable, reader)
                "streams"                    -> a_streams = readValueOrNull(SirenStreamKodable.list, reader)
                else -> reader.skipValue()
            }
        }

        // No presence check is made here, so an empty object {} gives SirenPlaylistItem(null,
        // null, null).
        return SirenPlaylistItem(a_midrolls, a_contentrolls, a_streams)
    }
}
