/*
 * Wraps DivText.Truncate.Converter.fromString as a one-argument function and returns its nullable
 * result as it is.
 */
package com.yandex.div2

@Suppress("FunctionName")
internal class TruncateFromString: Function1<String, DivText.Truncate?> {
    override fun invoke(value: String): DivText.Truncate? = DivText.Truncate.Converter.fromString(value)
    companion object {
        val instance = TruncateFromString()
    }
}
