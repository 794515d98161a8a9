package one.premier.features.downloads.ui_handheld.shared.di

/**
 * The [DownloadsSharedNavigationProvider] built by downloadsSharedModule from the providers passed
 * to its first lookup.
 */
class DownloadsSharedNavigationProviderImpl(
    val featureVideoPlayerNavigationProvider: DownloadsNavigationProvider,
    val downloadsNavigationProvider: DownloadsNavigationProvider,
    val personalizationUtilsProvider: PersonalizationUtilsProvider,
) : DownloadsSharedNavigationProvider
