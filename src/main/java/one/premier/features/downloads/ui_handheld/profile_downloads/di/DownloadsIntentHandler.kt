package one.premier.features.downloads.ui_handheld.profile_downloads.di

/**
 * Handles the intents that open the downloads screens; the navigation graph's scope hands it to
 * the series screen's view model factory.
 */
interface DownloadsIntentHandler
