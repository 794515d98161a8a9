/*
 * Creates the download feature from the Koin root scope. It initializes the download service, then
 * the events listener, and runs the downloads migration. Only after that does it wrap the scope's
 * components in DownloadFeatureImpl.
 */
package gpm.tnt_premier.features.downloads.impl

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.usecases.RenritecDownloadsMigrationUseCase
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger

import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal class DownloadFeatureFactory {

    @OptIn(UnstableApi::class)
    fun createInstance(): DownloadFeature {
        downloadsLogger.debug("Initing DownloadService...")
        // Every dependency here is resolved from the root Koin scope, not from a feature-specific
        // scope.
        val appScope: Scope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        appScope.get<PremierDownloadService>().init()

        downloadsLogger.debug("Initing DownloadEventsListener...")
        appScope.get<DownloadEventsListener>().init()

        downloadsLogger.debug("Migrating downloads...")
        // The use case is invoked as a function. It runs after both init calls and before the
        // feature object is constructed.
        appScope.get<RenritecDownloadsMigrationUseCase>()()

        downloadsLogger.debug("DownloadFeature initialization has been completed.")
        // Each constructor argument is resolved by its type. A missing Koin definition throws at
        // this point, after the init and migration steps have already run.
        return DownloadFeatureImpl(
            premierDownloadService = appScope.get(),
            premierDownloadManager = appScope.get(),
            downloadsFlowProvider = appScope.get(),
            downloadContentInteractor = appScope.get(),
            downloadNetworkManager = appScope.get(),
            downloadSettingsInteractor = appScope.get(),
            downloadVideoQualityInteractor = appScope.get(),
            downloadStorageInteractor = appScope.get(),
        )
    }
}
