/*
 * Selects which downloads a list shows: all of them, or only those under the given seriesId.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

sealed interface DownloadListType {
    data class TvSeries(
        val seriesId: String,
    ) : DownloadListType

    data object AllDownloads : DownloadListType
}
