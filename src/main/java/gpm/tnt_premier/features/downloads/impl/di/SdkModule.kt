package gpm.tnt_premier.features.downloads.impl.di

import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Every entry is a singleton, so all downloads share one folder provider, one manager provider and
 * one events listener.
 */
internal val sdkModule = module {
    singleOf(::DownloadFolderProvider)
    singleOf(::ExoPlayerDownloadManagerProvider)
    singleOf(::RenritecDownloadManagerProvider)
    singleOf(::DownloadEventsListener)
    singleOf(::InnerPremierDownloadService)
    singleOf(::DownloadRemover)
    singleOf(::DownloadsNetworkObserver)
}
