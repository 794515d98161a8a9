/*
 * Exposes integer min as a two-argument function reference whose reflective owner is the
 * kotlin.math facade; MIN is the shared instance.
 */
package valvovia

import kotlin.math.min
import kotlin.jvm.internal.FunctionReferenceImpl

class MinIntFunction2 (arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    /**
     * Arguments go through toInt, so (3.9, 5L) gives 3; a null or non-Number argument throws.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        return min(
            (p0 as Number).toInt(),
            (p1 as Number).toInt()
        )
    }
    companion object {
        // The owner is the kotlin.math file facade, which Kotlin code cannot name directly.
        @JvmField
        val MIN = MinIntFunction2(
            2,
            Class.forName("kotlin.math.MathKt"),
            "min",
            "min(II)I",
            1
        )
    }
}
