/*
 * Collects the inputs for a download-helper request through a chained Builder whose build() passes
 * itself to the private constructor, which reads each builder field once. Content, quality type,
 * license, thumbnail, data and subtitle become read-only properties. listener, addDownload and
 * queueInfo are lateinit and are assigned only when the builder held a non-null value, so reading
 * an unset one throws UninitializedPropertyAccessException.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import androidx.media3.exoplayer.offline.DownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.internal.feature.downloading.model.QueueInfo
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

internal class DownloadParams private constructor(builder: Builder) {
    class Builder {
        /**
         * Has no default, so calling build() before withVideoDownloadableContent makes the
         * constructor throw UninitializedPropertyAccessException when it reads this.
         */
        lateinit var videoDownloadableContent: DownloadableDrmContent
        var qualityType: Int? = null
        var licenseInfo: LicenseInfo? = null
        var queueInfo: QueueInfo? = null
        var listener: UmaDownloadListener? = null
        var thumbUrl: String? = null
        var data: ByteArray? = null
        var subtitle: String? = null
        var addDownload: ((DownloadRequest, stopReason: Int) -> Unit)? = null


        fun withVideoDownloadableContent(content: DownloadableDrmContent): Builder {
            this.videoDownloadableContent = content
            return this
        }
        fun withQualityType(qualityType: Int?): Builder {
            this.qualityType = qualityType
            return this
        }
        fun withLicenseInfo(licenseInfo: LicenseInfo?): Builder {
            this.licenseInfo = licenseInfo
            return this
        }
        fun withThumbUrl(thumbUrl: String?): Builder {
            this.thumbUrl = thumbUrl
            return this
        }
        fun withData(data: ByteArray?): Builder {
            this.data = data
            return this
        }
        fun withListener(listener: UmaDownloadListener): Builder {
            this.listener = listener
            return this
        }
        fun withSubtitle(subtitle: String?): Builder {
            this.subtitle = subtitle
            return this
        }
        fun withAddDownload(addDownload: (DownloadRequest, stopReason: Int) -> Unit): Builder {
            this.addDownload = addDownload
            return this
        }
        fun withQueueInfo(queueInfo: QueueInfo): Builder {
            this.queueInfo = queueInfo
            return this
        }

        /**
         * Builder fields assigned after this call do not change the returned instance's
         * properties.
         */
        fun build(): DownloadParams {
            return DownloadParams(this)
        }
    }

    val videoDownloadableContent = builder.videoDownloadableContent
    val qualityType = builder.qualityType
    val licenseInfo = builder.licenseInfo
    val thumbUrl = builder.thumbUrl
    val data = builder.data
    val subtitle = builder.subtitle
    /**
     * GetSizeHelper reads listener in every callback, so a builder built without withListener
     * leads to a throw there.
     */
    lateinit var listener: UmaDownloadListener
    lateinit var addDownload: (DownloadRequest, Int) -> Unit
    lateinit var queueInfo: QueueInfo

    init {
        // The !! cannot fail after the null check, but it is needed because Kotlin won't
        // smart-cast another object's mutable property.
        if (builder.listener != null) listener = builder.listener!!
        if (builder.addDownload != null) addDownload = builder.addDownload!!
        if (builder.queueInfo != null) queueInfo = builder.queueInfo!!

    }
}
