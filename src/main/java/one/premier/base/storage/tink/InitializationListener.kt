/*
 * On initialization, registers a Tink storage creator under the qualifier STORAGE_COMMON_SECURE;
 * the creator takes no context, so every argument of onInitialize goes unused here.
 */
package one.premier.base.storage.tink

import android.content.Context

import valvovia.initializer.BaseInitializationListener
import valvovia.initializer.ContextInitializer
import valvovia.storage.register
import valvovia.tink.TinkStorageCreator

class InitializationListener : BaseInitializationListener() {

    override fun onInitialize(
        context: Context?,
        listeners: Set<BaseInitializationListener>,
        initializers: Map<String, List<ContextInitializer<Any>>>,
    ) {
        register(
            qualifier = "STORAGE_COMMON_SECURE",
            creator = TinkStorageCreator()
        )
    }
}
