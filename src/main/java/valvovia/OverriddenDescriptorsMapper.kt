/*
 * A function object that maps a callable member descriptor to the sequence of its overridden
 * descriptors through overriddenTreeAsSequence, passing the flag given at construction.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.overriddenTreeAsSequence

class OverriddenDescriptorsMapper(
    private val useOriginal: Boolean,
) : (CallableMemberDescriptor) -> Sequence<CallableMemberDescriptor?> {
    override fun invoke(descriptor: CallableMemberDescriptor): Sequence<CallableMemberDescriptor?> {
        return descriptor.overriddenTreeAsSequence(useOriginal)
    }
}
