/*
 * Maps any Number argument to 0 and fails with ClassCastException otherwise; ZERO is one shared
 * instance.
 */
package valvovia

import kotlin.jvm.internal.Lambda

class ZeroIntLambda(arity: Int) : Lambda<Int>(arity), Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int {
        (p1 as Number).toInt()
        return 0
    }

    companion object {
        @JvmField
        val ZERO = ZeroIntLambda(arity = 1)
    }
}
