/*
 * Lets a class loader serve as a hash key without holding it strongly, hashing and comparing by
 * identity rather than equals.
 */
package valvovia

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {
    @JvmField
    val loaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)

    @JvmField
    val identityHash: Int = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        // Once both referents are collected, null === null makes the two keys equal, while each
        // hash stays the identity hash taken at construction.
        return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        return loaderRef.get()?.toString() ?: "<null>"
    }
}
