/*
 * Reads a flat JSON object into a Placeholder map of string keys to string values. Numbers are
 * converted to text, and values of any other type are skipped and left out of the map.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonEntity
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.json.JsonWriter

object PlaceholderKodable : IKodable<Placeholder> {
    override fun readValue(reader: JsonReader): Placeholder {
        val placeholders = mutableMapOf<String, String>()
        reader.iterateObject {key ->
            val type = nextType()
            when (type) {
                // Numeric values are stored as the text of the Number that the reader returns.
                JsonEntity.number -> placeholders[key] = readNumber().toString()
                JsonEntity.string -> placeholders[key] = readString()
                else -> skipValue()
            }
        }

        return Placeholder(placeholders)
    }

    // Placeholders are only read, never written.
    override fun writeValue(writer: JsonWriter, instance: Placeholder) {
    }
}
