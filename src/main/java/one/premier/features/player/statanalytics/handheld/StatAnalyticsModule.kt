package one.premier.features.player.statanalytics.handheld

import org.koin.dsl.module

const val STAT_ANALYTICS_SCOPE = "STAT_ANALYTICS_SCOPE"

/**
 * Declares no definitions, so loading it registers nothing with Koin.
 */
val statAnalyticsModule = module {
}
