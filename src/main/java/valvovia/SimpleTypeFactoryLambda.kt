/*
 * For a given type refiner, produces a simple type from the captured parts. It asks the factory
 * for a refinement and returns that refinement's expanded type when one is set. Otherwise it
 * builds a new type with the refined constructor and the captured attributes, arguments,
 * nullability and member scope.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

// Builds the simple type again for the given refiner, preferring an already expanded type.
class SimpleTypeFactoryLambda(
    private val attributes: TypeAttributes,
    private val constructor: TypeConstructor,
    private val arguments: List<TypeProjection>,
    private val isMarkedNullable: Boolean,
    private val memberScope: MemberScope,
) : (KotlinTypeRefiner) -> SimpleType? {

    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType? {
        // A null refinement yields null rather than a type built from the unrefined constructor.
        val refined = KotlinTypeFactory.a(constructor, kotlinTypeRefiner, arguments) ?: return null
        val expandedType = refined.expandedType as SimpleType?
        if (expandedType != null) {
            return expandedType
        }
        // Only the constructor comes from the refinement; the arguments, attributes and member
        // scope are reused as captured.
        return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, refined.refinedConstructor as TypeConstructor, arguments, isMarkedNullable, memberScope)
    }
}
