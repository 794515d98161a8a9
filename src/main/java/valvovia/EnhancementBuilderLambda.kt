/*
 * Fills in one function's enhancement through a kotlin-reflect builder, and the visibility
 * suppressions let the library's internal names be referenced. The kind chosen at construction
 * picks a fixed series of parameter and returns calls on the builder passed to invoke. Each call
 * takes firstName or secondName first, followed by some of a, b and c. Kinds 0 to 3 declare their
 * parameters on both names and the return on firstName. Kind 4 and any other value declare one
 * parameter on firstName and the return on secondName. Every call returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c

class EnhancementBuilderLambda(
    private val firstName: String,
    private val secondName: String,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        // Any other argument type throws ClassCastException before any builder call is made.
        val functionEnhancement = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
        // Kinds 0 to 2 follow the same shape of one firstName parameter, one secondName parameter
        // and a firstName return, and differ only in the trailing a, b and c values.
        when (kind) {
            0 -> {
                functionEnhancement.parameter(
                    firstName,
                    b,
                )
                functionEnhancement.parameter(
                    secondName,
                    b,
                    b,
                    a,
                    a,
                )
                functionEnhancement.returns(
                    firstName,
                    a
                )
            }

            1 -> {
                functionEnhancement.parameter(
                    firstName,
                    b,
                )
                functionEnhancement.parameter(
                    secondName,
                    b,
                    b,
                    b,
                )
                functionEnhancement.returns(
                    firstName,
                    b
                )
            }

            2 -> {
                functionEnhancement.parameter(
                    firstName,
                    b,
                )
                functionEnhancement.parameter(
                    secondName,
                    b,
                    b,
                    c,
                    a,
                )
                functionEnhancement.returns(
                    firstName,
                    a,
                )
            }

            // Kind 3 is the only case that calls parameter with firstName twice, once with b and
            // once with c, before the secondName parameter.
            3 -> {
                functionEnhancement.parameter(
                    firstName,
                    b,
                )
                functionEnhancement.parameter(
                    firstName,
                    c,
                )
                functionEnhancement.parameter(
                    secondName,
                    b,
                    c,
                    c,
                    a,
                )
                functionEnhancement.returns(
                    firstName,
                    a,
                )
            }

            4 -> {
                functionEnhancement.parameter(
                    firstName,
                    c,
                )
                functionEnhancement.returns(
                    secondName,
                    b,
                    c,
                )
            }

            else -> {
                // This case differs from kind 4 only in passing a instead of c for the firstName
                // parameter, and negative kinds also end up here.
                functionEnhancement.parameter(
                    firstName,
                    a
                )
                functionEnhancement.returns(
                    secondName,
                    b,
                    c,
                )
            }
        }
        return Unit
    }
}
