/*
 * Startup initializer that registers a ForceUpdateModule built from the context with Injector and
 * returns what register gives back.
 */
package one.premier.features.forceupdate.tv.api

import android.content.Context
import di.Injector
import startup.AppInitializer

class Initializer : AppInitializer<Any>() {
    override fun create(context: Context): Any {
        return Injector.register(ForceUpdateModule(context))
    }
}
