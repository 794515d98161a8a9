/*
 * Exposes DivContentAlignmentHorizontal.toString as a one-argument function object that returns
 * the string for an alignment value.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class ContentAlignmentHorizontalToString(arity: Int) : Lambda<String>(arity), (DivContentAlignmentHorizontal) -> String {
    public override operator fun invoke(horizontal: DivContentAlignmentHorizontal): String =
        DivContentAlignmentHorizontal.toString(horizontal)

    companion object {
        // Shared instance; arity 1 matches the single alignment parameter.
        @JvmField
        val instance = ContentAlignmentHorizontalToString(1)
    }
}
