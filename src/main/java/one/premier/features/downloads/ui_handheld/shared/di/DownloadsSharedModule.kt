/*
 * Koin module for shared downloads code: a singleton button-state builder, and a navigation
 * provider built from parameters supplied by the caller.
 */
package one.premier.features.downloads.ui_handheld.shared.di

import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

val downloadsSharedModule: Module = module {

    single { DownloadButtonUiStateBuilder() }

    single<DownloadsSharedNavigationProvider> { parameters ->
        val personalizationUtilsProvider = parameters.get<PersonalizationUtilsProvider>()
        val downloadsNavigationProvider = parameters.get<DownloadsNavigationProvider>()
        // The same downloads navigation provider is passed for both the video player role and the
        // downloads navigation role.
        DownloadsSharedNavigationProviderImpl(
            featureVideoPlayerNavigationProvider = downloadsNavigationProvider,
            downloadsNavigationProvider = downloadsNavigationProvider,
            personalizationUtilsProvider = personalizationUtilsProvider,
        )
    }

}
