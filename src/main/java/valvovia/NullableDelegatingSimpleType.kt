package valvovia

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** Delegating type whose nullability depends on the mode: 0 is not nullable, any other value is nullable. */
class NullableDelegatingSimpleType constructor(
    delegate: SimpleType,
    val nullableMode: Int
) : DelegatingSimpleTypeImpl(delegate) {

    /**
     * Any nonzero mode is normalised to 1, so a replaced delegate keeps only the nullability, not
     * the original mode value.
     */
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType =
        when (nullableMode) {
            0 -> NullableDelegatingSimpleType(delegate, 0)
            else -> NullableDelegatingSimpleType(delegate, 1)
        }

    override val isMarkedNullable: Boolean
        get() = when (nullableMode) {
            0 -> false
            else -> true
        }
}
