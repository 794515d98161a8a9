/*
 * Pairs a type parameter with its erasure attributes and is equal only when both parts are equal.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

data class TypeParameterEraseKey(
  val typeParameter: TypeParameterDescriptor,
  val typeAttr: ErasureTypeAttributes,
) {
  override fun equals(other: Any?): Boolean {
    if (other !is TypeParameterEraseKey) return false
    return other.typeParameter == typeParameter && other.typeAttr == typeAttr
  }

  override fun hashCode(): Int {
    var result = typeParameter.hashCode()
    // This adds rather than assigns, so the result is 32 times the first hash plus the second. For
    // example, hashes 1 and 2 give 1 + 31 + 2 = 34.
    result += 31 * result + typeAttr.hashCode()
    return result
  }

  override fun toString(): String =
    "DataToEraseUpperBound(typeParameter=" + typeParameter + ", typeAttr=" + typeAttr + ")"
}
