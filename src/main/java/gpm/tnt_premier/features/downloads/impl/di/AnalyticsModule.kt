package gpm.tnt_premier.features.downloads.impl.di

import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Both are singletons, so every consumer shares one error handler and one analytics tracker.
 */
internal val analyticsModule = module {

    singleOf(::DownloadErrorHandler)

    singleOf(::DownloadAnalyticsTracker)
}
