/*
 * Builds one of three package views from a lazy Java package fragment each time it is invoked,
 * chosen by kind. Kinds 0 and 2 both key their results by part class name. Any kind other than 0
 * or 1 takes the facade mapping, and nothing is cached between calls.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.kotlin.findKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

/**
 * Computes package data selected by [kind]: the binary classes of the package parts,
 * the names of the subpackages, or the facade class of each part.
 */
class PackageMemberLookup(
    val fragment: LazyJavaPackageFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val resolver = fragment.i.components
            val names = resolver.packagePartProvider.findPackageParts(fragment.fqName.asString())
            names.mapNotNull { internalName ->
                val className = JvmClassName.byInternalName(internalName)
                val fqName = className.fqNameForTopLevelClassMaybeWithDollars
                val classId = ClassId.topLevel(fqName)
                // Parts whose class the finder cannot locate yield null and are dropped by
                // mapNotNull, so the map may hold fewer entries than the names returned.
                resolver.kotlinClassFinder.findKotlinClass(classId, fragment.j)?.let { internalName to it }
            }.toMap()
        }
        1 -> fragment.h.subPackages.map { it.fqName }
        else -> fragment.binaryClasses
            .asSequence()
            .fold(HashMap<JvmClassName, JvmClassName>()) { acc, entry ->
                val partName = JvmClassName.byInternalName(entry.key)
                val header = entry.value.classHeader
                // Header kinds other than the two below add no entry.
                when (header.kind) {
                    KotlinClassHeader.Kind.FILE_FACADE -> acc.apply { put(partName, partName) }
                    KotlinClassHeader.Kind.MULTIFILE_CLASS_PART -> acc.apply {
                        // A multifile part with no facade name leaves the map unchanged through
                        // the early return from apply. File facades map to themselves, so every
                        // entry points at its facade class.
                        put(partName, (header.multifileClassName ?: return@apply).let(JvmClassName::byInternalName))
                    }
                    else -> acc
                }
            }
    }
}
