/*
 * Exposes DivContentAlignmentVertical.fromString as a function from String, returning its nullable
 * result as is, null included.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class ContentAlignmentVerticalFromString(arity: Int) : Lambda<DivContentAlignmentVertical?>(arity),
    (String) -> DivContentAlignmentVertical? {
    public override operator fun invoke(string: String): DivContentAlignmentVertical? =
        DivContentAlignmentVertical.fromString(string)

    companion object {
        // Shared instance; arity 1 matches the string parameter.
        @JvmField
        val instance = ContentAlignmentVerticalFromString(1)
    }
}
