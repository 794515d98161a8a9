/*
 * Lazily yields one of two values for a Kotlin package, picked by which public constructor made
 * it: its multifile facade class, loaded through the package class's loader, or its declared
 * members taken from the holder's scope. The suppressions allow use of internal reflection types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.a_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass

class FacadeMembersProvider private constructor(
    val kind: Int,
    val packageImpl: KPackageImpl,
    val declarationHolder: a_2
) : () -> Any? {
    // Loads the multifile facade class of the package
    constructor(declarationHolder: a_2, packageImpl: KPackageImpl) : this(0, packageImpl, declarationHolder)

    // Collects the members declared in the package scope
    constructor(packageImpl: KPackageImpl, declarationHolder: a_2) : this(1, packageImpl, declarationHolder)

    override fun invoke(): Any? = when(kind) {
        0 -> {
            val moduleClass = declarationHolder.c.getValue(declarationHolder, a_2.h[0]) as ReflectKotlinClass?
            moduleClass?.classHeader?.multifileClassName
                ?.takeIf { it.isNotEmpty() }?.let {
                // The header names the class with slashes, so they become dots for loadClass; a
                // missing class, header or empty name yields null.
                packageImpl.jClass.classLoader.loadClass(it.replace('/', '.'))
            }
        }

        else -> {
            val scope = declarationHolder.d()
            packageImpl.getMembers(scope, KDeclarationContainerImpl.MemberBelonginess.DECLARED)
        }
    }
}
