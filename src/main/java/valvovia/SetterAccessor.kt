/*
 * Lazily supplies one of two things for a reflected property's setter. A non-zero kind gets the
 * caller that computeCallerForAccessor returns for false, and kind 0 gets the property's setter
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.computeCallerForAccessor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory

class SetterAccessor(private val setter: KPropertyImpl.Setter<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return if (this.kind != 0) {
            this.setter.computeCallerForAccessor(false)
        } else {
            var propertySetter: PropertySetterDescriptor? =
                this.setter.property.descriptor.setter
            // A property without a setter descriptor gets a default one built with empty
            // annotations in both slots, so kind 0 never returns null.
            if (propertySetter == null) {
                val descriptor = this.setter.property.descriptor
                propertySetter = DescriptorFactory.createDefaultSetter(
                    descriptor,
                    Annotations.EMPTY,
                    Annotations.EMPTY
                )
            }
            propertySetter
        }
    }
}
