package one.premier.features.billing.google

import one.premier.base.injector.AbstractModule
import one.premier.features.billing.google.businesslayer.managers.GoogleBillingClientKeeper

/**
 * Injector module block of the Google billing feature's Initializer. Kind 2, the only one: one
 * shared GoogleBillingClientKeeper in the app scope, so the purchases of the flow that
 * GoogleBillingRouter launches reach the listener that GoogleBillingProvider sets on the same
 * client.
 */
class ModuleProvider(private val kind: Int) : (AbstractModule) -> Unit {
    override fun invoke(module: AbstractModule) {
        module.single<GoogleBillingClientKeeper> { GoogleBillingClientKeeper() }
    }
}
