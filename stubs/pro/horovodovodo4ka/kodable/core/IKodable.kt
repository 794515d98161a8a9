// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core

import pro.horovodovodo4ka.kodable.core.json.JsonEntity
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.json.JsonWriter
import pro.horovodovodo4ka.kodable.core.types.DictionaryKodable
import pro.horovodovodo4ka.kodable.core.types.ListKodable

/** Reads (and writes) values of one type from JSON. */
interface IKodable<ValueType> {

    fun readValue(reader: JsonReader): ValueType =
        throw UnsupportedOperationException("IKodable: readValue() is not implemented in '$this'")

    fun writeValue(writer: JsonWriter, instance: ValueType): Unit =
        throw UnsupportedOperationException("IKodable: writeValue() is not implemented in '$this'")

    /** Reads a JSON array of such values. */
    val list: IKodable<List<ValueType>> get() = ListKodable(this)

    /** Reads a JSON object whose property values are such values. */
    val dictionary: IKodable<Map<String, ValueType>> get() = DictionaryKodable(this)
}

/** Reads the next value, or consumes a JSON null and gives null. */
fun <ValueType> IKodable<ValueType>.readValueOrNull(reader: JsonReader): ValueType? =
    if (reader.nextType() == JsonEntity.`null`) reader.readNull() else readValue(reader)

@JvmName("readValueOrNullWith")
fun <ValueType> readValueOrNull(kodable: IKodable<ValueType>, reader: JsonReader): ValueType? =
    kodable.readValueOrNull(reader)
