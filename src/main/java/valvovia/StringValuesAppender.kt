/*
 * A function object that merges a name and its values into a ktor string-values builder.
 */
package valvovia

import io.ktor.util.StringValuesBuilderImpl

internal class StringValuesAppender(
    private val builder: StringValuesBuilderImpl,
    private val mode: Int
) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) {
        // Mode 0 adds only values not yet present; any other mode appends all.
        when (mode) {
            0 -> builder.appendMissing(name, values)
            else -> builder.appendAll(name, values)
        }
    }
}
