package tech.galvatix.player.pub.provider.model

import android.net.Uri

/**
 * Content protected by DRM: the balancer uri with the licence server, the encryption type and
 * the request headers for the licence requests.
 */
abstract class DrmContent : Content(), DownloadableDrmContent {
    abstract override val uri: Uri
    abstract override val encryptType: String
    abstract override val drmLicenseUrl: String?
    abstract override val requestHeaders: HashMap<String, String>?
}
