/*
 * Registers PlayerAppMetricaEventsHandler as a Koin factory, so every injection gets a new
 * handler, which holds no fields.
 */
package one.premier.features.player.analytics.appmetrica

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val appMetricaAnalyticsModule: Module = module {
    factoryOf(::PlayerAppMetricaEventsHandler)
}
