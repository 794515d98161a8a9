package one.premier.features.downloads.ui_handheld.profile_downloads.di

/**
 * Base of the profile screens' navigation graph. profileDownloadsModule keys a Koin scope on it:
 * the downloads screens' view model factories are created once per graph and live as long as it.
 */
abstract class ProfileNavigationGraphBase
