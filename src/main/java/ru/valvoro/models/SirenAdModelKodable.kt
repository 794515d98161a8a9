/*
 * Decodes the top-level JSON object into a SirenAdModel. Its "data" key is decoded through
 * SirenDataKodable, and every other key is skipped.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull
import pro.horovodovodo4ka.kodable.core.utils.propertyAssert

object SirenAdModelKodable : IKodable<SirenAdModel> {
    override fun readValue(reader: JsonReader): SirenAdModel {

        var sirenData: SirenData? = null

        reader.iterateObject {
            when(it) {
                "data" -> {
                    sirenData = SirenDataKodable.readValueOrNull(reader)
                }

                else -> {
                    reader.skipValue()
                }
            }
        }

        // Checks sirenData by field name and owning class before the !! below unwraps it.
        propertyAssert(sirenData, "data", "ru.valvoro.models.SirenAdModel")

        return SirenAdModel(
            data = sirenData!!
        )
    }
}
