/*
 * Converts RollType to and from the enum constant's name as a JSON string.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.json.JsonWriter

object RollTypeKodable : IKodable<RollType> {
    override fun readValue(reader: JsonReader): RollType {
        val rollType = try {
            RollType.valueOf(reader.readString())
        } catch (e: Exception) {
            RollType.preroll
        }
        return rollType
    }

    override fun writeValue(writer: JsonWriter, instance: RollType) {
        writer.writeString(instance.name)
    }
}
