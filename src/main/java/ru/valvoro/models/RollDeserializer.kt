/*
 * Turns a roll's JSON into a Roll and accepts three shapes. An object maps keys to URL strings and
 * has a promo_url entry. A bare string is a single URL with no promo. Any other shape gives a roll
 * with no URLs. Every URL gets the type com.
 */
package ru.valvoro.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RollDeserializer : JsonDeserializer<Roll> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Roll {
        if (json.isJsonObject) {
            val array = json.asJsonObject
            val tmp = HashMap<String, String>()
            array.entrySet().forEach {
                val jsonObject = it.value as JsonElement
                tmp[it.key] = jsonObject.asString
            }
            // The object must contain promo_url; it is removed before sorting so it never lands
            // among the URLs.
            val promo = array["promo_url"].asString
            tmp.remove("promo_url")
            // Keys sort by length, then as strings: "1", "2", "10" come in that order.
            val map: Map<String, String> = tmp.toSortedMap(compareBy<String> { key -> key.length }.then(naturalOrder()))

            // Duplicate URLs under different keys are all kept, e.g.
            // {"1":"a","2":"a","promo_url":"p"} gives URLs a, a and promo p.
            val urls = map.values.map { adUrl ->
                RollURLItem(adUrl, RollItemType.com)
            }
            return Roll(
                urls = urls,
                promo = promo
            )
        } else if (json.isJsonPrimitive) {
            val adUrl = json.asString
            return Roll(
                urls = listOf(RollURLItem(adUrl, RollItemType.com))
            )
        } else return Roll(
            urls = listOf())
    }
}
