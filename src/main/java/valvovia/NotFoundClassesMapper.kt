/*
 * Builds placeholder descriptors for names that could not be resolved. Kind 0 turns a package name
 * into an empty package fragment. Any other kind turns a class id with its type-parameter counts
 * into a mock class descriptor, placed inside a descriptor for its outer class when one is found,
 * or inside its package's container.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

// Function1 mapping a package name to an empty package fragment, or building a mock descriptor for an unresolved class.
class NotFoundClassesMapper(
    private val classes: NotFoundClasses,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                val fqName = p1 as FqName;
                return EmptyPackageFragmentDescriptor(classes.b, fqName)
            }

            else -> {
                val value = p1 as ClassIdWithArgs;
                val classId = value.classId;
                // The counts list runs from the innermost class outward: for Outer.Inner with [2,
                // 1], Inner gets 2 parameters and Outer is requested with [1]. An empty list gives
                // 0 parameters.
                val typeParametersCount = value.typeParameters;

                // Local classes are rejected before any container lookup.
                if (classId.isLocal) {
                    throw UnsupportedOperationException("Unresolved local class: $classId");
                }
                val outerClassId = classId.outerClassId;
                // With no outer class id, or a null result from getClass, the container is what
                // classes.c returns for the class's package name.
                val container: ClassOrPackageFragmentDescriptor = (if (outerClassId != null) classes.getClass(
                    outerClassId,
                    typeParametersCount.drop(1)
                ) else null) ?: classes.c.invoke(
                    classId.packageFqName
                ) as ClassOrPackageFragmentDescriptor
                return NotFoundClasses.MockClassDescriptor(
                    classes.a,
                    container,
                    classId.shortClassName,
                    classId.isNestedClass,
                    typeParametersCount.firstOrNull() ?: 0
                )
            }

        }
    }
}
