// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.types

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader

/** Reads a JSON array with the element kodable. */
class ListKodable<ValueType>(private val element: IKodable<ValueType>) : IKodable<List<ValueType>> {
    override fun readValue(reader: JsonReader): List<ValueType> {
        val result = mutableListOf<ValueType>()
        reader.iterateArray { result.add(element.readValue(this)) }
        return result
    }
}

/** Reads a JSON object into a map with the value kodable. */
class DictionaryKodable<ValueType>(private val value: IKodable<ValueType>) : IKodable<Map<String, ValueType>> {
    override fun readValue(reader: JsonReader): Map<String, ValueType> {
        val result = LinkedHashMap<String, ValueType>()
        reader.iterateObject { key -> result[key] = value.readValue(this) }
        return result
    }
}
