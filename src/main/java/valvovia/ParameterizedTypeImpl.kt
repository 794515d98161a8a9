/*
 * Implements a Java reflection parameterized type from a raw class, an optional owner type and a
 * list of type arguments. It compares by value against any ParameterizedType and builds a readable
 * type name.
 */
package valvovia

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.typeToString

class ParameterizedTypeImpl(
  private val rawType: Class<*>,
  private val ownerType: Type?,
  typeArguments: ArrayList<Type>
) : ParameterizedType{
  /**
   * The list is copied into an array once, so later changes to the caller's list do not alter this
   * type.
   */
  private val typeArguments: Array<Type> = typeArguments.toTypedArray() // copy

  override fun getActualTypeArguments(): Array<Type> {
    return typeArguments // not copy, should this be copied?
  }

  override fun getOwnerType(): Type? = ownerType

  override fun getRawType(): Type = rawType

  override fun getTypeName(): String {
    return buildString {
      val b = rawType
      val o = ownerType
      if (o != null) {
        append(typeToString(o))
        append("$")
        append(b.simpleName)
      } else append(typeToString(b))

      // A raw type with no arguments gets no angle brackets at all.
      if (typeArguments.isNotEmpty()) {
        typeArguments.joinTo(this, prefix = "<", postfix = ">", transform = ::typeToString)
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    return other is ParameterizedType
      && rawType == other.rawType
      && ownerType == other.ownerType
      && typeArguments.contentEquals(other.actualTypeArguments)
  }

  override fun hashCode(): Int {
    return rawType.hashCode() xor (ownerType?.hashCode() ?: 0) xor typeArguments.contentHashCode()
  }

  override fun toString(): String = typeName
}
