package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

/**
 * How a download list row behaves: Normal rows swipe to delete and show the download button,
 * Editing rows show a selection checkbox instead.
 */
internal enum class ListItemMode {
    Normal,
    Editing,
}
