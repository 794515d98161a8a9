/*
 * Marked deprecated, and it exposes a single accessor through which callers obtain the
 * UmaDownloader.
 */
package gpm.tnt_premier.featureDownloads

import tech.galvatix.player.downloader.pub.UmaDownloader

@Deprecated(
    message = "вынужденная абстракция",
)
interface ILegacyDownloaderProvider {
    fun downloader(): UmaDownloader
}
