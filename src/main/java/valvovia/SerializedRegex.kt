/*
 * Carries a regex pattern and its flags through Java serialization. On reading, readResolve
 * compiles them back into a Kotlin Regex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import java.io.Serializable
import java.util.regex.Pattern

class SerializedRegex(
    @JvmField val pattern: String,
    @JvmField val flags: Int
) : Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
    private fun readResolve(): Any {
        val pat = Pattern.compile(pattern, flags)
        return Regex(pat)
    }
}
