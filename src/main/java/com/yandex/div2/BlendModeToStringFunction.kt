/*
 * Delegates DivBlendMode-to-string conversion to DivBlendMode.Converter.toString, always returning
 * a non-null String.
 */
package com.yandex.div2

internal object BlendModeToStringFunction : Function1<DivBlendMode, String> {
    override fun invoke(it: DivBlendMode) =
        DivBlendMode.Converter.toString(it)
}
