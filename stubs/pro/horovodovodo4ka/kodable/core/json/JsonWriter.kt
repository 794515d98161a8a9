// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.json

/** Writes JSON values. */
interface JsonWriter {
    fun writeString(value: String)
}
