/*
 * Encodes the JSON array separators '[', ']' and ',' once in the given charset, so writers can
 * emit them as ready-made byte arrays.
 */
package valvovia

import io.ktor.utils.io.core.toByteArray
import java.nio.charset.Charset

class JsonSeparators(charset: Charset) {
    @JvmField
    val openBracket: ByteArray

    @JvmField
    val closeBracket: ByteArray

    @JvmField
    val comma: ByteArray

    init {
        openBracket = "[".toByteArray(charset)
        closeBracket = "]".toByteArray(charset)
        comma = ",".toByteArray(charset)
    }
}
