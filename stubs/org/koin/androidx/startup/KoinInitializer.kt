// Stand-in for the outside library io.insert-koin:koin-androidx-startup (not served by the
// Maven repository this build uses): the KoinStartup contract and its androidx.startup initializer.
package org.koin.androidx.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.core.Koin
import org.koin.core.context.startKoin

/**
 * Started by androidx.startup's InitializationProvider (declared in the manifest); starts Koin with
 * the configuration of the Application, which must implement [KoinStartup].
 */
class KoinInitializer : Initializer<Koin> {

    override fun create(context: Context): Koin {
        val startup = context.applicationContext as? KoinStartup
            ?: error("Can't start Koin configuration: the Application is not a KoinStartup")
        return startKoin(startup.onKoinStartup()).koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
