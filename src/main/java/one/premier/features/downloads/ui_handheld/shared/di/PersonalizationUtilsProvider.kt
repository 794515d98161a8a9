package one.premier.features.downloads.ui_handheld.shared.di

/**
 * Personalization helpers, passed to downloadsSharedModule as a parameter.
 */
interface PersonalizationUtilsProvider
