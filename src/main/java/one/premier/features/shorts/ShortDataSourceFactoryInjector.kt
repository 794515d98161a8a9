/*
 * Deferred lookup. Each call asks the Injector for the ShortDataSourceFactory bound under the tag
 * given at construction, so nothing is resolved until the object is invoked.
 */
package one.premier.features.shorts

import one.premier.base.injector.Injector
import one.premier.features.shorts.businesslayer.player.ShortDataSourceFactory

internal class ShortDataSourceFactoryInjector(private val tag: Any?) : () -> ShortDataSourceFactory {

    override fun invoke(): ShortDataSourceFactory {
        return Injector.inject(tag, ShortDataSourceFactory::class.java)
    }

}
