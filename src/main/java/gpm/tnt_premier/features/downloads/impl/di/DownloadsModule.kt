package gpm.tnt_premier.features.downloads.impl.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

private val dataSourcesModule = module {
    // The preferences key comes from DownloadManagerFacade.activeDownloadsKey; changing it there
    // changes which entry this source reads.
    single { SharedPrefsDownloadStatusDataSource(get(), get(), DownloadManagerFacade.activeDownloadsKey) }
}

private val repositoriesModule = module {
    singleOf(::DownloadableProfileVideoDataSource)
    singleOf(::StorageDataSource)
    singleOf(::DownloadableProfileVideoRepositoryImpl) bind DownloadableProfileVideoRepository::class
    singleOf(::DeletedDownloadableProfileVideoRepository)
}

private val viewModelsModule = module {
    // The first argument comes from injection parameters; the other ten are resolved from the
    // graph in constructor order.
    viewModel { params -> VideoDownloadViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

internal val downloadsModule = module {
    // These are the feature's sub-modules; the feature is wired through this single module.
    includes(dataSourcesModule)
    includes(analyticsModule)
    includes(repositoriesModule)
    includes(useCasesModule)
    includes(sdkModule)
    includes(viewModelsModule)
}
