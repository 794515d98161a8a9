/*
 * Applies one fixed enhancement shape to a function builder, chosen by kind, always using the
 * captured qualifierName as the type name. Kinds 0 and 5 and unknown values add a return with one
 * qualifier argument, kind 1 adds a return with two, kind 2 adds a parameter with two, and kinds 3
 * and 4 add a parameter with one.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder

class PredefinedEnhancementLambda(
    private val qualifierName: String,
    private val kind: Int
) : (FunctionEnhancementBuilder) -> Unit {
    override fun invoke(functionBuilder: FunctionEnhancementBuilder) {
        val typeName = qualifierName
        // The branches differ only in the builder method and in how many qualifier arguments
        // follow the type name.
        when (kind) {
            0 -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                functionBuilder.returns(typeName, PredefinedEnhancementInfoKt.b)
            }
            1 -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                // Passes two qualifier arguments where kind 0 passes one.
                functionBuilder.returns(typeName,
                    PredefinedEnhancementInfoKt.b,
                    PredefinedEnhancementInfoKt.b
                )
            }
            2 -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                functionBuilder.parameter(typeName,
                    PredefinedEnhancementInfoKt.b,
                    PredefinedEnhancementInfoKt.b
                )
            }
            // Kinds 3 and 4 make identical calls.
            3 -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                functionBuilder.parameter(typeName, PredefinedEnhancementInfoKt.b)
            }
            4 -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                functionBuilder.parameter(typeName, PredefinedEnhancementInfoKt.b)
            }
            5 -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                functionBuilder.returns(typeName, PredefinedEnhancementInfoKt.b)
            }
            else -> {
                val qualifiers: JavaTypeQualifiers = PredefinedEnhancementInfoKt.a
                functionBuilder.returns(typeName, PredefinedEnhancementInfoKt.b)
            }
        }
    }
}
