/*
 * Returns otherValue when the chosen argument is null, which is v for kind 0 and k for any other
 * kind, and returns null otherwise.
 */
package valvovia

import kotlin.jvm.functions.Function3

class ValueOrNullLambda(val kind: Int, val otherValue: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(k: Any?, v: Any?, continuation: Any?) = when (kind) {
        0 -> if (v == null) otherValue else null
        else -> if (k == null) otherValue else null
    }
}
