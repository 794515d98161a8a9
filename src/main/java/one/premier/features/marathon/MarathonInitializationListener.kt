/*
 * Starts the marathon manager when the modules-initialized callback fires, ignoring the context
 * and the initializers map.
 */
package one.premier.features.marathon

import android.content.Context
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializationListener
import one.premier.features.initializator.AbstractInitializer
import one.premier.features.marathon.businesslayer.managers.IMarathonManager

class MarathonInitializationListener : AbstractInitializationListener() {

    override fun modulesInitialized( context: Context, initializers: Map<String, List<AbstractInitializer<Any>>>){
        // Resolved on each call, so an IMarathonManager binding must be registered before this
        // runs.
        val marathonManager = Injector.inject<IMarathonManager>()
        marathonManager.start()
    }
}
