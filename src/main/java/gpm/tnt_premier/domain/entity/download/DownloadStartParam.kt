/*
 * Bundles everything needed to start a download: source URL, bitrate, license, filter and extras.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadStartParam(
    val downloadUrl: String,
    val bitrate: String,
    val license: DownloadLicense,
    val filter: DownloadFilter,
    val extras: DownloadExtras,
)
