/*
 * Function reference object for kotlin.math's min(Int, Int), usable wherever a two-argument
 * function value is expected.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

class MinIntFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are narrowed with Number.toInt, so (3.9, 2L) gives min(3, 2) = 2; a
     * non-number throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? =
        Math.min((p0 as Number).toInt(), (p1 as Number).toInt())

    /**
     * One shared instance serves every caller because the reference has no bound receiver.
     */
    companion object {
        @JvmField
        val instance: MinIntFunctionRef = MinIntFunctionRef(
            2,
            Class.forName("kotlin.math.MathKt"),
            "min",
            "min(II)I",
            1
        )
    }
}
