/*
 * Wraps a reflection SimpleType so that it carries a given TypeAttributes set, and replaceDelegate
 * keeps those same attributes when the wrapped type is swapped for another.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedSimpleType(delegate: SimpleType, override val attributes: TypeAttributes) : DelegatingSimpleTypeImpl(delegate) {
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return AttributedSimpleType(delegate, this.attributes)
    }
}
