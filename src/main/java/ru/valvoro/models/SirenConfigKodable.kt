/*
 * Builds a SirenConfig from one JSON object, decoding only the "ad" key through SirenAdKodable and
 * skipping all other keys.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object SirenConfigKodable : IKodable<SirenConfig> {
    override fun readValue(reader: JsonReader): SirenConfig {

        var a_ad: SirenAd? = null

        // Unknown keys must be skipped so the reader moves past their values to the next key; if
        // "ad" is absent, the config is built with a null ad.
        reader.iterateObject { key ->
            when (key) {
                "ad"                     -> a_ad = readValueOrNull(SirenAdKodable, reader)
                else                     -> reader.skipValue()
            }
        }

        return SirenConfig(a_ad)
    }
}
