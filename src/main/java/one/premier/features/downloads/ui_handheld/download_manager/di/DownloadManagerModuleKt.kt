package one.premier.features.downloads.ui_handheld.download_manager.di

import one.premier.features.downloads.ui_handheld.download_manager.domain.analytics.SelectDownloadTrackDialogAnalyticsTracker
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Each injection builds a new tracker, so its SelectDownloadTrackDialogAnalyticsData must be
 * resolvable when the tracker is requested.
 */
val downloadManagerModule = module {
    factoryOf(::SelectDownloadTrackDialogAnalyticsTracker)
}
