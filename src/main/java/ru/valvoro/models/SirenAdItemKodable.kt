/*
 * Decodes a JSON object into a SirenAdItem. It reads "item" as a string and decodes "type" through
 * RollItemTypeKodable. Keys can appear in any order, and both fields stay null when their key is
 * absent.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.defaults.StringKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull

object SirenAdItemKodable : IKodable<SirenAdItem> {

    override fun readValue(reader: JsonReader): SirenAdItem {

        var item: String? = null
        var type: RollItemType? = null

        reader.iterateObject {
            when(it) {
                "item" -> {
                    item = StringKodable.readValueOrNull(reader)
                }
                "type" -> {
                    type = RollItemTypeKodable.readValueOrNull(reader)
                }
                else -> {
                    // Unknown keys must still be consumed so the reader is positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }

        return SirenAdItem(
            item = item,
            type = type
        )
    }
}
