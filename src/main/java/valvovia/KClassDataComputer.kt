/*
 * Computes one of several pieces of class reflection data, chosen by computeIndex, from Kotlin
 * reflection internals. The file-level suppression lets the code reach those internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.computeAnnotations

class KClassDataComputer(
    private val classData: KClassImpl.Data,
    private val computeIndex: Int
) : Function0<Any?> {
    /**
     * Indices 0 through 5 each pick a fixed combination. Any other value, negatives included,
     * falls through to the sealed subclasses.
     */
    override fun invoke(): Any? =
        when (computeIndex) {
            // Combining collections with + produces a new list that holds the left collection's
            // elements first.
            0 -> classData.declaredNonStaticMembers + classData.o.getValue(classData, KClassImpl.Data.u[11]) as Collection<*>
            1 -> classData.n.getValue(classData, KClassImpl.Data.u[10]) as Collection<*> + classData.p.getValue(classData, KClassImpl.Data.u[12]) as Collection<*>
            2 -> classData.declaredNonStaticMembers + classData.n.getValue(classData, KClassImpl.Data.u[10]) as Collection<*>
            3 -> classData.allNonStaticMembers + classData.allStaticMembers
            4 -> computeAnnotations(classData.descriptor)
            // Drops enum entries first, then discards descriptors that are not classes or that
            // have no Java class. Each remaining class is wrapped in a new KClassImpl.
            5 -> classData.descriptor.getUnsubstitutedInnerClassesScope().getContributedDescriptors().filterNot { DescriptorUtils.isEnumEntry(it) }.mapNotNull { (it as? ClassDescriptor)?.toJavaClass()?.let { klass -> KClassImpl(klass) } }
            else -> classData.descriptor.getSealedSubclasses().mapNotNull { it.toJavaClass()?.let { clazz -> KClassImpl(clazz) } }
        }
}
