/*
 * Exposes DivIndicator.Animation.fromString as a one-argument function, and its nullable result
 * passes through unchanged.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class IndicatorAnimationFromString(arity: Int) : Lambda<DivIndicator.Animation?>(arity), (String) -> DivIndicator.Animation? {
    public override operator fun invoke(string: String): DivIndicator.Animation? =
        DivIndicator.Animation.fromString(string)

    companion object {
        // Shared instance; arity 1 matches the string parameter.
        @JvmField
        val instance = IndicatorAnimationFromString(1)
    }
}
