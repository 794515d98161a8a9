/*
 * On initialization, registers a shared-preferences storage creator under the qualifier
 * STORAGE_COMMON, handing it the context as given, even when null; the listener and initializer
 * arguments go unused.
 */
package one.premier.base.storage.sharedpref

import android.content.Context

import valvovia.initializer.BaseInitializationListener
import valvovia.initializer.ContextInitializer
import valvovia.sharedpref.SharedPrefStorageCreator
import valvovia.storage.register

class InitializationListener : BaseInitializationListener() {

    override fun onInitialize(
        context: Context?,
        listeners: Set<BaseInitializationListener>,
        initializers: Map<String, List<ContextInitializer<Any>>>,
    ) {
        register(
            qualifier = "STORAGE_COMMON",
            creator = SharedPrefStorageCreator(context)
        )
    }
}
