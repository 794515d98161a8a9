// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.utils

import pro.horovodovodo4ka.kodable.core.IKodable
import pro.horovodovodo4ka.kodable.core.json.JsonReader
import pro.horovodovodo4ka.kodable.core.types.KodableException
import pro.horovodovodo4ka.kodable.core.types.KodablePath

/** Reads a value from JSON [string], from the place [path] names when one is given. */
fun <T> IKodable<T>.dekode(string: String, path: KodablePath? = null): T {
    val reader = JsonReader.build(string)
    path?.go(reader)
    return readValue(reader)
}

/** Throws when a property that may not be null was not found in the JSON. */
fun propertyAssert(value: Any?, name: String, clz: String) {
    if (value == null) throw KodableException("Non nullable property '$name' didn't decoded for type '$clz'")
}
