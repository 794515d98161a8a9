/*
 * Builds a Roll from a JSON value. A single string becomes one com item, an object becomes items
 * ordered by key, and anything else gives an empty Roll.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.defaults.StringKodable
import pro.horovodovodo4ka.kodable.core.json.JsonEntity
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.json.JsonWriter

object RollKodable : IKodable<Roll> {
    @JvmField
    val lengthThenNatural: Comparator<String> = compareBy<String> { it.length }.then(naturalOrder())

    override fun readValue(reader: JsonReader): Roll {
        return when (reader.nextType()) {
            JsonEntity.string -> {
                val url = reader.readString()

                Roll(listOf(RollURLItem(url, RollItemType.com)))
            }
            JsonEntity.`object` -> {
                val roll = StringKodable.dictionary.readValue(reader).toMutableMap()

                val promoUrl = roll["promo_url"]
                // promo_url is removed so that it becomes Roll's second argument rather than a
                // list item.
                roll.remove("promo_url")

                val sortedRoll = roll.toSortedMap(lengthThenNatural).map { RollURLItem(it.value, RollItemType.com) }

                Roll(sortedRoll, promoUrl)
            }
            else -> {
                Roll(listOf())
            }
        }
    }

    // Rolls are only read, never written.
    override fun writeValue(writer: JsonWriter, instance: Roll) {
    }
}
