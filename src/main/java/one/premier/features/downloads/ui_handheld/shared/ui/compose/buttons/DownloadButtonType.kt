package one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons

/**
 * Where a download button is shown; the download list shows the progress as a percentage.
 */
enum class DownloadButtonType {
    DOWNLOAD_LIST,
}
