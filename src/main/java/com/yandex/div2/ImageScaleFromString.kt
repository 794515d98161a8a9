/*
 * Wraps DivImageScale.Converter.fromString as a one-argument function. A non-String argument fails
 * the cast with ClassCastException.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ImageScaleFromString : Lambda<Any>(1), Function1<Any, Any?> {
    override fun invoke(
       it: Any
    ) = DivImageScale.Converter.fromString(it as String)

    companion object {
        @JvmStatic
        val instance = ImageScaleFromString()
    }
}
