/*
 * Encodes PeeringMode as its enum ordinal and decodes an integer back by its position in entries.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.PeeringMode

internal class PeeringModeJsonAdapter : JsonAdapter<PeeringMode>() {
    private val entries = PeeringMode.entries.toTypedArray()

    override fun fromJson(reader: JsonReader): PeeringMode? {
        val index = reader.nextInt()
        // Negative numbers clamp to 0, the first mode; an index of entries.size or more yields
        // null through getOrNull.
        return entries.getOrNull(index.coerceIn(0..entries.size))
    }

    override fun toJson(writer: JsonWriter, value: PeeringMode?) {
        writer.value(value?.ordinal)
    }
}
