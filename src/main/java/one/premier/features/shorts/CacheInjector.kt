/*
 * Function object that asks the Injector for the media3 Cache bound under the given tag each time
 * it is called.
 */
package one.premier.features.shorts

import androidx.media3.datasource.cache.Cache
import one.premier.base.injector.Injector

internal class CacheInjector(private val tag: Any?) : () -> Cache {

    override fun invoke(): Cache {
        return Injector.inject(tag, Cache::class.java)
    }

}
