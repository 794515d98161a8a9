/*
 * Decodes one ad roll object into a SirenAdRoll. It reads "params" through
 * SirenAdRollParamsKodable and "items" as a list of SirenAdItem, skipping other keys. Unlike the
 * roll-level fields, both values are required.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull
import pro.horovodovodo4ka.kodable.core.utils.propertyAssert

object SirenAdRollKodable : IKodable<SirenAdRoll> {

    override fun readValue(reader: JsonReader): SirenAdRoll {

        var params: SirenAdRollParams? = null
        var items: List<SirenAdItem>? = null

        reader.iterateObject {
            when(it) {
                "params" -> {
                    params = SirenAdRollParamsKodable.readValueOrNull(reader)
                }
                "items" -> {
                    // The list wrapper applies SirenAdItemKodable to each array element.
                    items = SirenAdItemKodable.list.readValueOrNull(reader)
                }

                else -> {
                    reader.skipValue()
                }
            }
        }

        // Both required fields are checked by name before the !! unwraps below.
        propertyAssert(params, "params", "ru.valvoro.models.SirenAdRoll")
        propertyAssert(items, "items", "ru.valvoro.models.SirenAdRoll")

        return SirenAdRoll(
            params = params!!,
            items = items!!
        )
    }
}
