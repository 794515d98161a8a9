/*
 * Wraps DivContentAlignmentHorizontal.Converter.fromString as a one-argument function. The
 * argument is cast to String, so any other type throws ClassCastException.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ContentAlignmentHorizontalFromString : Lambda<Any>(1), Function1<Any, Any?> {
    override fun invoke(
       it: Any
    ) = DivContentAlignmentHorizontal.Converter.fromString(it as String)

    companion object {
        @JvmStatic
        val instance = ContentAlignmentHorizontalFromString()
    }
}
