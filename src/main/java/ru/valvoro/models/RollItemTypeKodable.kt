/*
 * Converts RollItemType to and from a JSON string that holds the enum constant's exact name.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.json.JsonWriter

object RollItemTypeKodable : IKodable<RollItemType> {
    override fun readValue(reader: JsonReader): RollItemType {
        val rawValue: String = reader.readString()

        // valueOf throws IllegalArgumentException when the string matches no constant name.
        return RollItemType.valueOf(rawValue)
    }

    override fun writeValue(writer: JsonWriter, instance: RollItemType) {
        writer.writeString(instance.name)
    }
}
