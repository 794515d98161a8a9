package one.premier.features.downloads.ui_handheld.profile_downloads.di

import org.koin.core.module.Module
import org.koin.dsl.module

val profileDownloadsModule: Module = module {

    // Each factory is created once per ProfileNavigationGraphBase scope and lives as long as that
    // scope.
    scope<ProfileNavigationGraphBase> {
        scoped { ProfileDownloadsViewModelFactory(get()) }
        scoped { DownloadSubscriptionViewModelFactory() }
        scoped { ProfileDownloadedSeriesViewModelFactory(downloadsIntentHandler = get(), savedStateHandle = get()) }
    }
}
