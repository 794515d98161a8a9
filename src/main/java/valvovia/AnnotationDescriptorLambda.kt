/*
 * Computes one of three lazily needed parts of a Java annotation descriptor, chosen by the integer
 * given at construction: 0 yields the annotation's fully qualified name, 1 its Kotlin type, and
 * any other value its argument map. Each call reads the descriptor's b and a members afresh and
 * caches nothing, so repeated invocations redo the lookup.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.findNonGenericClassAcrossDependencies
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class AnnotationDescriptorLambda(private val descriptor: LazyJavaAnnotationDescriptor, private val type: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Null when b has no class id; otherwise the id is flattened to a single fully
                // qualified name.
                return descriptor.b.classId?.asSingleFqName()
            }
            1 -> {
                val fqName = descriptor.fqName
                val javaAnnotation = descriptor.b
                val context = descriptor.a
                // A missing fully qualified name gives an error type tagged with the annotation's
                // string form rather than null, so callers always receive a type.
                if (fqName == null) {
                    return ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, javaAnnotation.toString())
                }
                // Class lookup tries three sources in order: the built-in Java-to-Kotlin mapping,
                // then the module class resolver on the resolved Java class, then a search across
                // dependencies by top-level class id.
                var classDescriptor: ClassDescriptor? = JavaToKotlinClassMapper.mapJavaToKotlin(fqName, context.module.builtIns)
                if (classDescriptor == null) {
                    val resolved: JavaClass? = javaAnnotation.resolve()
                    var resolvedDescriptor: ClassDescriptor? = null
                    if (resolved != null) {
                        resolvedDescriptor = context.components.moduleClassResolver.resolveClass(resolved)
                    }
                    // The dependency search returns a non-null descriptor, which is why
                    // defaultType below needs no null check.
                    classDescriptor = resolvedDescriptor
                        ?: context.module.findNonGenericClassAcrossDependencies(ClassId.topLevel(fqName), context.components.deserializedDescriptorResolver.components.notFoundClasses)
                }
                return classDescriptor.defaultType
            }
            else -> {
                // Reached for every type value other than 0 and 1.
                val arguments: Collection<JavaAnnotationArgument> = descriptor.b.arguments
                val destination: MutableList<Pair<Name, ConstantValue<*>>> = ArrayList()
                val iterator = arguments.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    var name: Name? = next.name
                    // An argument without a name is stored under the default annotation member
                    // name.
                    if (name == null) {
                        name = JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME
                    }
                    val value = descriptor.a(next)
                    // Arguments whose value resolves to null are dropped from the result.
                    val pair = if (value != null) name to value else null
                    if (pair != null) {
                        destination.add(pair)
                    }
                }
                // If two arguments share a name, toMap keeps the later one.
                return destination.toMap()
            }
        }
    }
}
