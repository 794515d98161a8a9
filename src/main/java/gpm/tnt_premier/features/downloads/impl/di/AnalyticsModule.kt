package gpm.tnt_premier.features.downloads.impl.di

import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsDataHolder
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadEventsMapper
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadTracker

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * All four are singletons, so the trackers and the data holder share one state across the
 * application.
 */
internal val analyticsModule = module {

    singleOf(::DownloadAnalyticsTracker)

    singleOf(::RenritecAnalyticsDownloadTracker)

    singleOf(::DownloadAnalyticsDataHolder)

    singleOf(::RenritecAnalyticsDownloadEventsMapper)
}
