package one.premier.features.downloads.ui_handheld.shared.di

/**
 * Navigation of the downloads feature, also used for the video player, passed to
 * downloadsSharedModule as a parameter.
 */
interface DownloadsNavigationProvider
