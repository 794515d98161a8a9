/*
 * Registers a Koin factory, so each injection of DownloadSettingsListProvider creates a new
 * instance instead of sharing one.
 */
package one.premier.features.downloads.ui_handheld.settings.di

import one.premier.features.downloads.ui_handheld.settings.domain.providers.DownloadSettingsListProvider
import org.koin.dsl.module

internal val downloadSettingsModule = module {
    factory<DownloadSettingsListProvider> { DownloadSettingsListProvider() }
}
