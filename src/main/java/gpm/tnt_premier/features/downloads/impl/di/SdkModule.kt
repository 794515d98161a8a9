/*
 * Registers the download SDK layer in Koin: the factories, serializer, notification,
 * track-selection, license and config components, plus the service, manager and flow-provider
 * facades built on them. Koin resolves each constructor argument by type when the object is first
 * requested, so the order of the declarations does not matter.
 */
package gpm.tnt_premier.features.downloads.impl.di

import gpm.tnt_premier.features.downloads.di.DOWNLOADS_BACKGROUND_SCOPE
import gpm.tnt_premier.features.downloads.di.DOWNLOADS_MAIN_SCOPE
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadHttpDataSourceFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadNotificationFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadTrackSelector
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierNotificationBitmapPreloader
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierOfflineLicenseFetcher
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadServiceConfigBuilder
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierDatabaseProviderFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierOfflineDataSourceFactory

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every entry is an unqualified singleton, so all downloads share one download service, one
 * manager and one flow provider.
 */
internal val sdkModule = module {
    singleOf(::PremierDownloadHttpDataSourceFactory)
    singleOf(::PremierOfflineDataSourceFactory)
    singleOf(::PremierDatabaseProviderFactory)
    singleOf(::PremierDownloadVideoMetadataSerializer)
    singleOf(::PremierDownloadNotificationFactory)
    singleOf(::PremierDownloadTrackSelector)
    singleOf(::PremierNotificationBitmapPreloader)
    singleOf(::PremierOfflineLicenseFetcher)
    singleOf(::RenritecDownloadServiceConfigBuilder)
    singleOf(::PremierDownloadService)
    // Wired by hand so that the first argument is the named main scope. singleOf would look for an
    // unqualified CoroutineScope, and dataSourcesModule registers only named ones.
    single { PremierDownloadManager(get(named(DOWNLOADS_MAIN_SCOPE)), get()) }
    singleOf(::RenritecDownloadManagerProvider)
    // The flow provider is given the IO-backed background scope, and its other three arguments are
    // resolved by type.
    single { PremierDownloadsFlowProvider(get(named(DOWNLOADS_BACKGROUND_SCOPE)), get(), get(), get()) }
}
