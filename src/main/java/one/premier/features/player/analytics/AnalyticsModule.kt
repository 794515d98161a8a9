/*
 * Gathers the player analytics Koin bindings into one module. It includes four feature modules and
 * registers the event bus and both action delegates as singles, so every consumer shares one
 * instance of each. The two handlers are factories, so each resolution builds a new handler on top
 * of those shared singles.
 */
package one.premier.features.player.analytics

import one.premier.features.player.analytics.appmetrica.appMetricaAnalyticsModule
import one.premier.features.player.analytics.businessmetric.businessMetricModule
import one.premier.features.player.analytics.common.PlayerActionsAnalyticsHandler
import one.premier.features.player.analytics.common.PlayerLoadingEventsAnalyticsHandler
import one.premier.features.player.analytics.common.delegates.UiActionAnalyticsDelegate
import one.premier.features.player.analytics.common.delegates.UpdateActionAnalyticsDelegate
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.di.PLAYER_MAIN_SCOPE
import one.premier.features.player.rutubeanalytics.redashAnalyticsModule
import one.premier.features.player.statanalytics.handheld.statAnalyticsModule
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val analyticsModule : Module = module {
    includes(statAnalyticsModule, appMetricaAnalyticsModule)
    includes(redashAnalyticsModule, businessMetricModule)
    single {
        // The bus is built from the dependency registered under the PLAYER_MAIN_SCOPE qualifier.
        AnalyticsPlayerEventBus(get(named(PLAYER_MAIN_SCOPE)))
    }
    // Because this is a factory, each PlayerActionsAnalyticsHandler gets its own loading handler,
    // and with it its own current video id and first-frame flag.
    factoryOf(::PlayerLoadingEventsAnalyticsHandler)
    factoryOf(::PlayerActionsAnalyticsHandler)
    single { UpdateActionAnalyticsDelegate(get(), get(), get()) }
    single { UiActionAnalyticsDelegate(get()) }
}
