/*
 * Wraps DivImageScale.Converter.toString as a one-argument function. A non-DivImageScale argument
 * fails the cast with ClassCastException.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ImageScaleToString : Lambda<Any>(1), Function1<Any, Any?> {
    override fun invoke(
       it: Any
    ) = DivImageScale.Converter.toString(it as DivImageScale)

    companion object {
        @JvmStatic
        val instance = ImageScaleToString()
    }
}
