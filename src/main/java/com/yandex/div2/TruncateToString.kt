/*
 * Converts a DivText.Truncate to its string via Truncate.Converter, returning the converter's
 * nullable result.
 */
package com.yandex.div2

object TruncateToString : Function1<DivText.Truncate, String?> {
    override fun invoke(`value`: DivText.Truncate) = DivText.Truncate.Converter.toString(`value`)
}
