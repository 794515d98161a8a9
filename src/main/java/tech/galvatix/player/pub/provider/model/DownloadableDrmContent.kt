package tech.galvatix.player.pub.provider.model

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadableContent

/**
 * DRM-protected content to download: the balancer uri, the licence server and the encryption type.
 */
interface DownloadableDrmContent : DownloadableContent {
    val title: String?
    val uri: Uri
    val drmLicenseUrl: String?
    val encryptType: String
    val requestHeaders: Map<String, String>?
}
