/*
 * Exposes DivPatch.Mode.toString as a one-argument function object.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class PatchModeToString(arity: Int) : Lambda<String>(arity), (DivPatch.Mode) -> String {
    public override operator fun invoke(mode: DivPatch.Mode): String =
        DivPatch.Mode.toString(mode)

    companion object {
        // Shared instance; arity 1 matches the mode parameter.
        @JvmField
        val instance = PatchModeToString(1)
    }
}
