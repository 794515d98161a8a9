/*
 * Reports exactly one fully qualified name as present, answering lookups for it with a shared
 * descriptor. Iteration yields nothing, yet the set never reports itself empty.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class FqNameAnnotations(val fqNameToMatch: FqName) : Annotations {

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqName == fqNameToMatch) NoOpAnnotationDescriptor else null

    /**
     * This stays false even though iterator() is empty, so isEmpty checks treat the set as
     * non-empty while iteration finds no entries.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

}
