/*
 * Supplies one of three image-loader components on demand, chosen by kind: a memory cache, a disk
 * cache in the app cache directory, or the initializer's HTTP client.
 */
package valvovia

import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.toPath
import one.premier.core.coil.impl.data.CoilInitializerImpl

class CoilComponentFactory(val initializer: CoilInitializerImpl, val kind: Int) : () -> Any? {
    /**
     * Any kind other than 0 or 1, negatives included, returns the HTTP client.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> MemoryCache.Builder()
            .maxSizePercent(initializer.applicationContext)
            .build()

        1 -> {
            val builder = DiskCache.Builder().directory(
                FileResolver.resolve(
                    initializer.applicationContext.cacheDir,
                    "coil-image-loader"
                ).absolutePath.toPath()
            ).maxSizePercent(percent = 0.05)
            builder.build()
        }

        else -> initializer.okHttpClient
    }
}
