/*
 * Decodes a JSON object into a SirenAd. Each of six snake_case roll keys is sent to
 * SirenAdRollKodable, and the result is stored in its own local. Keys are matched in any order,
 * and other keys are skipped. A missing roll key leaves that roll null, so {} yields a SirenAd
 * with all six rolls null.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object SirenAdKodable : IKodable<SirenAd> {

    override fun readValue(reader: JsonReader): SirenAd {

        var preRoll: SirenAdRoll? = null
        var pauseRoll: SirenAdRoll? = null
        var postRoll: SirenAdRoll? = null
        var midRoll: SirenAdRoll? = null
        var prePauseRoll: SirenAdRoll? = null
        var contentRoll: SirenAdRoll? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        reader.iterateObject {
            when(it) {
                "pre_roll" -> {
                    preRoll = SirenAdRollKodable.readValueOrNull(reader)
                }
                "pause_roll" -> {
                    pauseRoll = SirenAdRollKodable.readValueOrNull(reader)
                }
                "post_roll" -> {
                    postRoll = SirenAdRollKodable.readValueOrNull(reader)
                }
                "mid_roll" -> {
                    midRoll = SirenAdRollKodable.readValueOrNull(reader)
                }
                "pre_pause_roll" -> {
                    prePauseRoll = SirenAdRollKodable.readValueOrNull(reader)
                }
                "content_roll" -> {
                    contentRoll = SirenAdRollKodable.readValueOrNull(reader)
                }
                else -> {
                    // Skipping the value keeps the reader aligned for the next key.
                    reader.skipValue()
                }
            }
        }

        // Locals are passed by name, so the mapping from snake_case keys to constructor parameters
        // is fixed here.
        return SirenAd(
            preRoll = preRoll,
            pauseRoll = pauseRoll,
            postRoll = postRoll,
            midRoll = midRoll,
            prePauseRoll = prePauseRoll,
            contentRoll = contentRoll
        )
    }
}
