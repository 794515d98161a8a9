/*
 * Decodes a roll's params object into SirenAdRollParams. It takes "type" as a string and "limiter"
 * as an integer, and skips every other key.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.defaults.IntKodable
import pro.horovodovodo4ka.kodable.core.defaults.StringKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object SirenAdRollParamsKodable : IKodable<SirenAdRollParams> {

    override fun readValue(reader: JsonReader): SirenAdRollParams {

        var type: String? = null
        var limiter: Int? = null

        reader.iterateObject {
            when(it) {
                "type" -> {
                    type = StringKodable.readValueOrNull(reader)
                }
                "limiter" -> {
                    limiter = IntKodable.readValueOrNull(reader)
                }
                else -> {
                    // Skipping the value keeps the reader at the next key.
                    reader.skipValue()
                }
            }
        }

        // Neither field is required. For example, {"limiter": 3} yields type null and limiter 3,
        // and {} yields both null.
        return SirenAdRollParams(
            type = type,
            limiter = limiter
        )
    }
}
