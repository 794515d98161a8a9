/*
 * Koin wiring for Redash analytics: a single data holder and events sender, a dedicated coroutine
 * scope on the main dispatcher, a singleton plugin, a new client plugin per lookup, and singleton
 * event handlers plus a volume provider. The sender is built with the same holder singleton that
 * the module gives to any other component asking for it, so the data it sends is whatever that
 * shared instance holds.
 */
package one.premier.features.player.rutubeanalytics

import gpm.tnt_premier.auth.CredentialHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.features.player.di.DISPATCHERS_MAIN_IM
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.rutubeanalytics.handlers.RedashAdsEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashBufferingEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashErrorEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPlaybackDataChangedHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPlaybackEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashPremierPlayerEventsHandler
import one.premier.features.player.rutubeanalytics.handlers.RedashTimelineEventsHandler
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsClientPlugin
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsPlugin
import one.premier.features.player.rutubeanalytics.providers.RedashVolumeProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Serves both as the Koin qualifier for the dedicated scope and as the name passed to
 * createCoroutineScope.
 */
const val REDASH_ANALYTICS_SCOPE = "REDASH_ANALYTICS_SCOPE"

val redashAnalyticsModule = module {
    single<RedashAnalyticsDataHolder> { RedashAnalyticsDataHolder() }
    single<RedashEventsSender> {
        // The sender uses the unqualified CoroutineScope with Dispatchers.Default added, not the
        // named Redash scope below. Its sends therefore run on the Default dispatcher.
        RedashEventsSender(
            scope = get<CoroutineScope>() + Dispatchers.Default,
            renritecAnalyticsFeature = get<RenritecAnalyticsFeature>(),
            analyticsDataHolder = get<RedashAnalyticsDataHolder>(),
            credentialHolder = get<CredentialHolder>(),
        )
    }
    single<CoroutineScope>(named(REDASH_ANALYTICS_SCOPE)) {
        // Built on the dispatcher bound under DISPATCHERS_MAIN_IM, so work launched here runs on
        // that dispatcher, not on Default.
        createCoroutineScope(get<CoroutineDispatcher>(named(DISPATCHERS_MAIN_IM)), REDASH_ANALYTICS_SCOPE)
    }
    single { RedashAnalyticsPlugin(get()) }
    // A new client plugin on every lookup.
    factory {
        // The first argument is the named Redash scope. The remaining thirteen are resolved by
        // type alone, so their order must match the constructor.
        RedashAnalyticsClientPlugin(
            get(named(REDASH_ANALYTICS_SCOPE)), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
        )
    }
    single { RedashAdsEventsHandler() }
    // Takes the unqualified CoroutineScope, while the timeline handler below takes the named
    // Redash scope.
    single { RedashBufferingEventsHandler(get<CoroutineScope>()) }
    single { RedashErrorEventsHandler() }
    single { RedashPremierPlayerEventsHandler(get(), get(), get(), get()) }
    single { RedashPlaybackEventsHandler(get(), get()) }
    single { RedashPlaybackDataChangedHandler(get()) }
    single { RedashTimelineEventsHandler(get(named(REDASH_ANALYTICS_SCOPE))) }
    single { RedashVolumeProvider() }
}
