/*
 * Binds the sender and handler as Koin factories, so each handler resolution also builds a new
 * sender.
 */
package one.premier.features.player.analytics.businessmetric

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val businessMetricModule : Module = module {
    factoryOf(::BusinessMetricsEventSender)
    factoryOf(::BusinessMetricsEventHandler)
}
