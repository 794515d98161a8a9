/*
 * Registers the Koin bindings for profile downloads. Three singletons cover update events, list
 * flows and item UI state builders. The view model factories are scoped to a
 * ProfileNavigationGraphBase scope, so each instance of that scope gets its own factories.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.di

import one.premier.features.downloads.ui_handheld.profile_downloads.domain.mappers.DownloadListItemUiStateBuilders
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers.DownloadUiStateItemsListFactory
import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val profileDownloadsModule: Module = module {
    single { DownloadsListUpdateEventsProvider() }
    single { DownloadUiStateItemsListFactory() }
    single { DownloadListItemUiStateBuilders() }

    scope<ProfileNavigationGraphBase> {
        scoped { ProfileDownloadsViewModelFactory(get()) }
        scoped { DownloadSubscriptionViewModelFactory() }
        // Both arguments are resolved by type with get(), so a SavedStateHandle must be resolvable
        // from this scope when the factory is first requested, or Koin throws there.
        scoped { ProfileDownloadedSeriesViewModelFactory(downloadsIntentHandler = get(), savedStateHandle = get()) }
    }
}
