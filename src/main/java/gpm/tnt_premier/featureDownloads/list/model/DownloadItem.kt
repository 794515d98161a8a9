/*
 * Defines the sealed set of download list entries, which share id, display, size and time fields.
 */
package gpm.tnt_premier.featureDownloads.list.model

sealed interface DownloadItem {
    val id: String
    val title: String?
    val imageUrl: String?
    val description: String?
    var size: Long
    var licenseFoulDate: Long?
    var lastUpdateTime: Long
}
