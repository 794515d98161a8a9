/*
 * Builds a SirenPoint from one JSON object. "point" is read as a Double through DoubleKodable and
 * "placeholders" through PlaceholderKodable, and other keys are skipped.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.defaults.DoubleKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object SirenPointKodable : IKodable<SirenPoint> {
    override fun readValue(reader: JsonReader): SirenPoint {

        var a_point: Double? = null
        var a_placeholders: Placeholder? = null

        reader.iterateObject { key ->
            when (key) {
                "point"                      -> a_point = readValueOrNull(DoubleKodable, reader)
                "placeholders"               -> a_placeholders = readValueOrNull(PlaceholderKodable, reader)
                else                         ->reader.skipValue()
            }
        }

        // Neither field is checked, so an input of {} yields SirenPoint(null, null).
        return SirenPoint(a_point, a_placeholders)
    }
}
