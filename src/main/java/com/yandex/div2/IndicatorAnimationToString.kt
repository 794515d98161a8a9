/*
 * Exposes DivIndicator.Animation.toString as a one-argument function object that yields a String.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class IndicatorAnimationToString(arity: Int) : Lambda<String>(arity), (DivIndicator.Animation) -> String {
    public override operator fun invoke(animation: DivIndicator.Animation): String =
        DivIndicator.Animation.toString(animation)

    companion object {
        // Shared instance; arity 1 matches the animation parameter.
        @JvmField
        val instance = IndicatorAnimationToString(1)
    }
}
