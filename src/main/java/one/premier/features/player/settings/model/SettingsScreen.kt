package one.premier.features.player.settings.model

/**
 * The settings dialog pages are the same as the player's own; one type serves both packages.
 */
typealias SettingsScreen = one.premier.features.player.data.SettingsScreen
