/*
 * After the modules have initialized, gets the shared billing manager and billing router from the
 * injector and registers a Google Play strategy with each. Both are then resolved through whatever
 * the injector already holds. The context and initializer map passed in are not used.
 */
package one.premier.features.billing.google

import android.content.Context
import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.managers.BillingManager
import one.premier.features.billing.google.businesslayer.managers.strategies.GoogleBillingStrategy
import one.premier.features.billing.google.presentationlayer.routers.GoogleBillingRouterStrategy
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.features.initializator.AbstractInitializationListener
import one.premier.features.initializator.AbstractInitializer

class InitializationListener: AbstractInitializationListener() {
    override fun modulesInitialized(context: Context, initializers: Map<String, List<AbstractInitializer<Any>>>) {
        val bills = Injector.inject<BillingManager>()
        bills.register(GoogleBillingStrategy())
        val bills1 = Injector.inject<IBillingRouter>()
        bills1.register(GoogleBillingRouterStrategy())
    }
}
