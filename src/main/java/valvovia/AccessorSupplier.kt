// Relies on internal kotlin-reflect APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.computeCallerForAccessor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory

/**
 * Adapts one of two kotlin-reflect lookups on a property getter to a no-argument function, so the
 * lookup runs only when invoked.
 */
class AccessorSupplier(private val getter: KPropertyImpl.Getter<*>,
         private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 yields the getter's descriptor; any other kind value, negatives included, asks
        // the getter for its accessor caller, passing true.
        when(kind) {
            0 -> {
                // Falls back to a default getter descriptor when the property declares none.
                return getter.property.descriptor.getter
                    ?: DescriptorFactory.createDefaultGetter(
                            getter.property.descriptor,
                            Annotations.EMPTY)
            }
            else -> return getter.computeCallerForAccessor(true)
        }
    }
}
