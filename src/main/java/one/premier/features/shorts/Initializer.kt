/*
 * Creates the shorts module from the given context when this initializer runs and registers it
 * with the Injector. The module is constructed inside a function that opts in to the media3
 * unstable API.
 */
package one.premier.features.shorts

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import valvovia.shorts.ShortsModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    @OptIn(UnstableApi::class)
    override fun create(context: Context): AbstractModule {
        return Injector.register(ShortsModule(context, 1))
    }


    companion object {

        const val CACHE_INJECT_TAG = "CacheDataSource"

    }

}
