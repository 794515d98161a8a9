/*
 * Registers the Koin bindings for the download manager: a tracker for the track-selection dialog,
 * routers to the downloadable-devices screen and the quality dialog that share CustomScreenRouter
 * and ScreenResultDispatcher, and a download service router built on SnackbarManager.
 */
package one.premier.features.downloads.ui_handheld.download_manager.di

import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenRouter
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadVideoQualityDialogRouter
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.features.downloads.ui_handheld.download_manager.domain.analytics.SelectDownloadTrackDialogAnalyticsTracker
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.DownloadServiceScreenRouterImpl
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.DownloadableDevicesScreenRouterImpl
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.SelectDownloadVideoQualityDialogRouterImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Each injection builds a new tracker, so its SelectDownloadTrackDialogAnalyticsData must be
 * resolvable when the tracker is requested. The two screen routers are factories as well, while
 * the download service router is one shared single.
 */
val downloadManagerModule = module {
    // factoryOf calls the constructor with get() for its only parameter,
    // SelectDownloadTrackDialogAnalyticsData.
    factoryOf(::SelectDownloadTrackDialogAnalyticsTracker)
    // Only the interface type is bound here, so callers must request
    // DownloadableDevicesScreenRouter rather than the Impl class.
    factory<DownloadableDevicesScreenRouter> {
        DownloadableDevicesScreenRouterImpl(get<CustomScreenRouter>(), get<ScreenResultDispatcher>())
    }
    factory<SelectDownloadVideoQualityDialogRouter> {
        SelectDownloadVideoQualityDialogRouterImpl(get<CustomScreenRouter>(), get<ScreenResultDispatcher>())
    }
    // Built on first request and then reused, keeping the SnackbarManager resolved at that moment.
    single<DownloadServiceScreenRouter> { DownloadServiceScreenRouterImpl(get<SnackbarManager>()) }
}
