/*
 * Refines a simple type for the given refiner from stored attributes, constructor, arguments and
 * nullability. A null factory result gives null. A ready type in primary is returned as it is;
 * otherwise a new type is built from the constructor in secondary, keeping the stored attributes,
 * arguments and nullability.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class SimpleTypeRefiner(
    private val attributes: TypeAttributes,
    private val typeConstructor: TypeConstructor,
    private val arguments: List<TypeProjection>,
    private val nullable: Boolean
) : Function1<KotlinTypeRefiner, SimpleType?> {

    override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
        val refined: ValueHolder = KotlinTypeFactory.a(typeConstructor, refiner, arguments) ?: return null

        // An already built type wins; otherwise a type is created from the refined constructor
        val simpleType = refined.primary as SimpleType?
        if (simpleType != null) {
            return simpleType
        }

        // If primary is null, secondary must hold a constructor, since the !! below throws when
        // both are null.
        val refinedConstructor = refined.secondary as TypeConstructor?
        return KotlinTypeFactory.simpleType(
            attributes,
            refinedConstructor!!,
            arguments,
            nullable,
            refiner
        )
    }
}
