/*
 * Describes the reflective array type of a given element type; equality and hash follow the
 * element type alone, so it equals any GenericArrayType with an equal component type.
 */
package valvovia

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = "${elementType.typeName}[]"

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
