/*
 * Sets up the Koin wiring for the downloads feature, with downloadsModule as the entry point that
 * includes the other modules. Every binding in this file is a singleton, so each object is built
 * once, on first request, and then shared. Two CoroutineScope instances are registered under the
 * DOWNLOADS_MAIN_SCOPE and DOWNLOADS_BACKGROUND_SCOPE names. The hand-written factories pass those
 * named scopes explicitly and leave their other arguments to lookup by type. The public
 * DownloadFeature is obtained from DownloadFeatureFactory rather than built directly.
 */
package gpm.tnt_premier.features.downloads.impl.di

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.di.DOWNLOADS_BACKGROUND_SCOPE
import gpm.tnt_premier.features.downloads.di.DOWNLOADS_MAIN_SCOPE
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.features.downloads.impl.DownloadFeatureFactory
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApi
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadRequirementsInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadSettingsInteractorImpl
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadStorageInteractorImpl
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadVideoQualityInteractorImpl
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.impl.domain.utils.PremierDownloadContentMetadataBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.handheld.datalayer.di.TAG_AUTH_CLIENT
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

internal val dataSourcesModule = module {
    // Both scopes share the type CoroutineScope and are told apart only by their names.
    single<CoroutineScope>(named(DOWNLOADS_MAIN_SCOPE)) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    single<CoroutineScope>(named(DOWNLOADS_BACKGROUND_SCOPE)) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
}

internal val repositoriesModule = module {
    // The Context argument is resolved from whatever Context the wider Koin graph provides.
    singleOf(::DownloadFolderProvider)
    singleOf(::DownloadMetadataRepository)
    singleOf(::DownloadsApiRepository)
    // The api comes from the Retrofit client named TAG_AUTH_CLIENT, as the compiled module builds it.
    single { get<Retrofit>(named(TAG_AUTH_CLIENT)).create(DownloadsApi::class.java) }
}

internal val viewModelsModule = module {
    // The bind makes the implementation resolvable by its interface type, and both types share one
    // instance.
    singleOf(::DownloadSettingsInteractorImpl) bind DownloadSettingsInteractor::class
    singleOf(::DownloadVideoQualityInteractorImpl) bind DownloadVideoQualityInteractor::class
    singleOf(::DownloadStorageInteractorImpl) bind DownloadStorageInteractor::class
    // Built by hand because singleOf cannot supply a named qualifier. The first argument is the
    // background scope, and the other eight are resolved by type in constructor order.
    single {
        DownloadContentInteractor(
            get(named(DOWNLOADS_BACKGROUND_SCOPE)), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    singleOf(::DownloadMetadataInteractor)
    singleOf(::DownloadNetworkInteractor)
    singleOf(::DownloadRequirementsInteractor)
}

internal val downloadsModule = module {
    singleOf(::DownloadFeatureFactory)
    // The factory's createInstance runs only once, because this is a singleton, so every caller
    // gets the same DownloadFeature.
    single<DownloadFeature> { get<DownloadFeatureFactory>().createInstance() }
    // The listener receives the main scope, so its flow handlers run on the main thread.
    single {
        DownloadEventsListener(get(named(DOWNLOADS_MAIN_SCOPE)), get(), get(), get(), get(), get(), get())
    }
    singleOf(::DownloadErrorHandler)
    singleOf(::PremierDownloadContentMetadataBuilder)
    singleOf(::ApplicationForegroundAwaiter)
    // The feature is wired through this single module, which pulls in all its sub-modules.
    includes(dataSourcesModule, repositoriesModule, viewModelsModule, sdkModule, useCasesModule, analyticsModule)
}
