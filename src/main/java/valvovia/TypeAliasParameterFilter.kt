/*
 * Serves as one of two lambdas over a type alias descriptor, chosen by mode. One is a predicate
 * that is true for types standing for a type parameter declared outside this alias, with error
 * types always false. The other refines the descriptor and returns its default type.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class TypeAliasParameterFilter(private val mode: Int, private val descriptor: AbstractTypeAliasDescriptor) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val type = p1 as UnwrappedType
                if (KotlinTypeKt.isError(type)) {
                    false
                } else {
                    val declarationDescriptor = type.constructor.getDeclarationDescriptor()
                    declarationDescriptor is TypeParameterDescriptor && declarationDescriptor.containingDeclaration != descriptor
                }
            }
            else -> {
                val classifierDescriptor = (p1 as KotlinTypeRefiner).refineDescriptor(descriptor)
                // A null refined descriptor gives null.
                classifierDescriptor?.defaultType
            }
        }
    }

}
