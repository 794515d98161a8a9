/*
 * Builds a SirenData from one JSON object by handing "config" to SirenConfigKodable and "playlist"
 * to SirenPlaylistKodable, skipping other keys. Both fields start null and are filled as their
 * keys appear, in any order. Both are then checked before construction.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull
import pro.horovodovodo4ka.kodable.core.utils.propertyAssert

object SirenDataKodable : IKodable<SirenData> {
    override fun readValue(reader: JsonReader): SirenData {

        var a_config: SirenConfig? = null
        var a_playlist: SirenPlaylist? = null

        reader.iterateObject { key ->
            when (key) {
                "config"                     -> a_config = readValueOrNull(SirenConfigKodable, reader)
                "playlist"                   -> a_playlist = readValueOrNull(SirenPlaylistKodable, reader)
                else                     ->reader.skipValue()
            }
        }

        // Each check passes the JSON key and the owning class name to propertyAssert before the !!
        // unwraps below depend on the field being set.
        propertyAssert(a_config, "config", "ru.valvoro.models.SirenData")
        propertyAssert(a_playlist, "playlist", "ru.valvoro.models.SirenData")

        return SirenData(a_config!!, a_playlist!!)
    }
}
