package one.premier.features.downloads.ui_handheld.profile_downloads.di

import one.premier.features.downloads.ui_handheld.profile_downloads.domain.mappers.DownloadListItemUiStateBuilders
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers.DownloadUiStateItemsListFactory
import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val profileDownloadsModule: Module = module {

    // All three are root-scope singletons, built on first lookup and shared by the downloads list
    // and storage screens.
    single { DownloadsListUpdateEventsProvider() }
    single { DownloadUiStateItemsListFactory() }
    single { DownloadListItemUiStateBuilders() }
}
