/*
 * Creates a value lazily and keeps it under a soft reference, calling the factory again once the
 * garbage collector clears it.
 */
package valvovia

import java.lang.ref.SoftReference

class SoftCache {

    @Volatile
    @JvmField
    var cached: SoftReference<Any>? = null

    @Synchronized
    fun getOrCreate(factory: () -> Any): Any {
        return cached?.get() ?: factory().also {
            cached = SoftReference(it)
        }
    }
}
