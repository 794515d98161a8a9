package one.premier.features.player.data

/**
 * Page of the player settings dialog: the main list, or one of its selectors.
 */
enum class SettingsScreen {
    Default,
    VideoQuality,
    PlaybackSpeed,
    TextTracks,
}
