/*
 * Exposes DivTransitionSelector.fromString as a function from String, returning its nullable
 * result unchanged.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class TransitionSelectorFromString(arity: Int) : Lambda<DivTransitionSelector?>(arity), (String) -> DivTransitionSelector? {
    public override operator fun invoke(string: String): DivTransitionSelector? =
        DivTransitionSelector.fromString(string)

    companion object {
        // Shared instance; arity 1 matches the string parameter.
        @JvmField
        val instance = TransitionSelectorFromString(1)
    }
}
