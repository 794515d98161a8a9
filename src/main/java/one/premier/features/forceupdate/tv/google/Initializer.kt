/*
 * Startup initializer that registers the ForceUpdateModule object with Injector, without needing
 * the context, and returns the registration result.
 */
package one.premier.features.forceupdate.tv.google

import android.content.Context
import di.Injector
import startup.AppInitializer

class Initializer : AppInitializer<Any>() {
    override fun create(context: Context): Any {
        return Injector.register(ForceUpdateModule)
    }
}
