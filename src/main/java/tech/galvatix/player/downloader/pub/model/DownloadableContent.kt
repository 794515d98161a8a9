package tech.galvatix.player.downloader.pub.model

/**
 * Something the downloader can fetch, known by the host app's unique id.
 */
interface DownloadableContent {
    val id: String
}
