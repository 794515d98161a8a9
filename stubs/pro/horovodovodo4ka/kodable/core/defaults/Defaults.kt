// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.defaults

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.json.JsonWriter

object StringKodable : IKodable<String> {
    override fun readValue(reader: JsonReader): String = reader.readString()
    override fun writeValue(writer: JsonWriter, instance: String) = writer.writeString(instance)
}

object IntKodable : IKodable<Int> {
    override fun readValue(reader: JsonReader): Int = reader.readNumber().toInt()
}

object DoubleKodable : IKodable<Double> {
    override fun readValue(reader: JsonReader): Double = reader.readNumber().toDouble()
}
