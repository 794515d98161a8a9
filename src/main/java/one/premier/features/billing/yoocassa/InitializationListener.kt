/*
 * When modulesInitialized is called, registers Yoocassa strategies with shared services taken from
 * Injector: a router strategy on IBillingRouter, and one billing strategy on both BillingManager
 * and CardManager. The superclass handling runs before any of these registrations.
 */
package one.premier.features.billing.yoocassa

import android.content.Context

import gpm.premier.component.presnetationlayer.misc.isMobile
import gpm.premier.component.presnetationlayer.misc.isTablet

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.managers.BillingManager
import one.premier.features.billing.businesslayer.managers.CardManager
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.features.billing.yoocassa.businesslayer.managers.strategies.YoocassaBillingStrategy
import one.premier.features.billing.yoocassa.presentationlayer.routers.YoocassaMobileBillingRouterStrategy
import one.premier.features.initializator.AbstractInitializationListener
import one.premier.features.initializator.AbstractInitializer

class InitializationListener : AbstractInitializationListener() {

    override fun modulesInitialized(context: Context, initializers: Map<String, List<AbstractInitializer<Any>>>) {
        super.modulesInitialized(context, initializers)
        val injector = Injector
        val routerStrategy = injector.inject(null, IBillingRouter::class.java)
        // Devices that are neither mobile nor tablet get no router strategy, yet the billing and
        // card registrations below still happen.
        if (context.isMobile() || context.isTablet()) {
            routerStrategy.register(YoocassaMobileBillingRouterStrategy())
        }
        // A single instance is registered with both managers, so any state it keeps is shared
        // between them.
        val strategy = YoocassaBillingStrategy()
        val billingStrategyManager = injector.inject(null, BillingManager::class.java)
        val cardStrategyManager = injector.inject(null, CardManager::class.java)
        billingStrategyManager.register(strategy)
        cardStrategyManager.register(strategy)
    }

}
