/*
 * Decodes a JSON object into a SirenStream by reading only the protocol and url string fields and
 * skipping every other key. Both fields must be present, and propertyAssert checks each one before
 * the object is built.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.defaults.StringKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.readValueOrNull
import pro.horovodovodo4ka.kodable.core.utils.propertyAssert

object SirenStreamKodable : IKodable<SirenStream> {

    override fun readValue(reader: JsonReader): SirenStream {
        var protocol: String? = null
        var url: String? = null

        // Keys can come in any order. A repeated key overwrites the value read earlier.
        reader.iterateObject { key ->
            when (key) {
                "protocol" -> protocol = StringKodable.readValueOrNull(reader)
                "url" -> url = StringKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

        propertyAssert(protocol, "protocol", "ru.valvoro.models.SirenStream")
        propertyAssert(url, "url", "ru.valvoro.models.SirenStream")

        return SirenStream(
            protocol = protocol!!,
            url = url!!
        )
    }
}
