package one.premier.features.downloads.ui_handheld.shared.di

/**
 * Navigation shared by the downloads screens, built once by downloadsSharedModule.
 */
interface DownloadsSharedNavigationProvider
