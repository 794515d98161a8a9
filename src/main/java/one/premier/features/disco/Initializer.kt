/*
 * Startup initializer that registers the disco DI module with Injector and returns the
 * registration result.
 */
package one.premier.features.disco

import android.content.Context
import di.Injector
import startup.AppInitializer

class Initializer : AppInitializer<Any>() {
    override fun create(context: Context): Any = Injector.register(DiscoModule)
}
