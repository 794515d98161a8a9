package one.premier.features.billing

import android.content.Context

import valvovia.billing.BillingStorageCreator
import valvovia.initializer.BaseInitializationListener
import valvovia.initializer.ContextInitializer
import valvovia.storage.register

/**
 * Registers billing storage under its own qualifier, separate from the common storages.
 */
internal class InitializationListener : BaseInitializationListener() {

    override fun onInitialize(
        context: Context?,
        listeners: Set<BaseInitializationListener>,
        initializers: Map<String, List<ContextInitializer<Any>>>,
    ) {
        // The creator receives the context, which may be null, plus a fixed 0.
        register(
            qualifier = "STORAGE_BILLING",
            creator = BillingStorageCreator(context, 0)
        )
    }
}
