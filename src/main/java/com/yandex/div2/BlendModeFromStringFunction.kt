/*
 * Delegates string-to-DivBlendMode conversion to DivBlendMode.Converter.fromString; the result is
 * nullable.
 */
package com.yandex.div2

internal object BlendModeFromStringFunction : Function1<String, DivBlendMode?> {
    override fun invoke(it: String) =
        DivBlendMode.Converter.fromString(it)
}
