/*
 * Registers the Google billing implementations with Toothpick, so requests for the generic billing
 * provider or router receive the Google versions.
 */
package one.premier.features.billing.google

import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider
import one.premier.features.billing.google.businesslayer.providers.GoogleBillingProvider
import one.premier.features.billing.google.presentationlayer.routers.GoogleBillingRouter
import one.premier.features.billing.presentationlayer.routers.IBillingRouter

import toothpick.config.Module

/***
 * Use this class to install Google billing bindings to Toothpick DI
 */
class Index : Module() {
    init {
        // The provider is a singleton within its scope, but the router binding below is unscoped,
        // so each injection builds a new router.
        bind(AbstractBillingProvider::class.java).to(GoogleBillingProvider::class.java).singletonInScope()
        bind(IBillingRouter::class.java).to(GoogleBillingRouter::class.java)
    }
}
