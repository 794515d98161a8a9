package one.premier.features.downloads.ui_handheld.shared.ui.entity

/**
 * Whether a download button is shown and takes taps.
 */
enum class DownloadButtonVisibilityState {
    Normal,
    Hidden,
}
