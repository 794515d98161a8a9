// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.types

import pro.horovodovodo4ka.kodable.core.json.JsonReader

/**
 * A path into a JSON document such as "a.b[2]": object keys separated by dots, array indices in
 * brackets. [go] moves a reader to the value the path names.
 */
class KodablePath(path: String) {

    private class Found : RuntimeException()

    private val tokens: List<Any> = path.split(".", "[")
        .filter { it.isNotEmpty() }
        .map { part -> if (part.endsWith("]")) part.dropLast(1).toIntOrNull() ?: part else part }

    /** Leaves [reader] just before the value at this path; throws if the path is not there. */
    fun go(reader: JsonReader) {
        tokens.forEachIndexed { idx, token ->
            val found = try {
                if (token is Int) {
                    reader.iterateArray { if (it == token) throw Found(); skipValue() }
                } else {
                    reader.iterateObject { if (it == token) throw Found(); skipValue() }
                }
                false
            } catch (e: Found) {
                true
            }
            if (!found) {
                throw KodableException("KodablePath: '${tokens.take(idx + 1).joinToString(".")}' not found")
            }
        }
    }

    override fun toString(): String = tokens.joinToString(".")
}

fun String.kodablePath(): KodablePath = KodablePath(this)

class KodableException(message: String) : Exception(message)
