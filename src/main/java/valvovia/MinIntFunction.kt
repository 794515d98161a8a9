/*
 * Holds Int min from kotlin.math as a function value, exposed to Java as a static field.
 */
package valvovia

import kotlin.math.min

object MinIntFunction {
    @JvmField
    val minFunction: (Int, Int) -> Int = ::min
}
