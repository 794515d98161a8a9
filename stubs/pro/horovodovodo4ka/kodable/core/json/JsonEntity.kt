// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.json

/** Kind of the next JSON value. */
enum class JsonEntity {
    string,
    boolean,
    number,
    `null`,
    array,
    `object`,
    eof,
    undefined;
}
