/*
 * Common contract for downloadable items: fixed identity and descriptive fields, with size,
 * licenseFoulDate and lastUpdateTime left writable.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.models

interface DownloadItem {
    val id: String
    val title: String?
    val type: String?
    val channelId: String?
    val imageUrl: String?
    var size: Long
    val description: String?
    val ageRestriction: Int?
    var licenseFoulDate: Long?
    var lastUpdateTime: Long
}
