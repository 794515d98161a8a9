package tech.galvatix.player.downloader.video.startdownloadhelper

import com.google.android.exoplayer2.offline.DownloadRequest
import tech.galvatix.player.downloader.model.QueueInfo
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Holds together necessary details for downloading operation like [DownloadableDrmContent],
 * optional [LicenseInfo]
 */
class DownloadParams private constructor(builder: Builder) {
    /**
     * These stay uninitialized when the builder value is null, so reading one that was never set
     * throws UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var listener: UmaDownloadListener
    lateinit var addDownload: (DownloadRequest, Int) -> Unit
    lateinit var queueInfo: QueueInfo

    /**
     * Builder.videoDownloadableContent is lateinit, so calling build() without
     * videoDownloadableContent(...) throws here, at construction.
     */
    val videoDownloadableContent = builder.videoDownloadableContent
    val licenseInfo = builder.licenseInfo
    val qualityType = builder.qualityType
    val thumbUrl = builder.thumbUrl
    val data = builder.data

    /**
     * The lateinit fields cannot be assigned null, so each one is set only when the builder holds
     * a value and is otherwise left uninitialized.
     */
    init {
        builder.listener?.let{ listener = it }
        builder.addDownload?.let{ addDownload = it}
        builder.queueInfo?.let{queueInfo = it}
    }

    /**
     * Builder of [DownloadParams].
     */
    class Builder {

        lateinit var videoDownloadableContent: DownloadableDrmContent
        var licenseInfo: LicenseInfo? = null
        var qualityType: Int? = null
        var thumbUrl: String? = null
        var data: ByteArray? = null
        var listener: UmaDownloadListener? = null
        /**
         * Receives the DownloadRequest to enqueue together with an Int argument that is passed
         * through unchanged.
         */
        var addDownload: (((DownloadRequest, Int) -> Unit))? = null
        var queueInfo: QueueInfo? = null

        /**
         * Set required parameter of downloads - [DownloadableDrmContent]
         */
        fun videoDownloadableContent(content: DownloadableDrmContent) = apply { this.videoDownloadableContent = content }

        /**
         * Set license getting info. Required to download encrypted downloads
         */
        fun licenseInfo(licenseInfo: LicenseInfo?) = apply { this.licenseInfo = licenseInfo }

        /**
         * Set quality type limitation
         *
         * @param qualityType - quality of video
         */
        fun qualityType(qualityType: Int?) = apply { this.qualityType = qualityType }

        /**
         * Set thumbnail file URI
         */
        fun thumbUrl(thumbUrl: String?) = apply { this.thumbUrl = thumbUrl }

        /**
         * Set associate data
         */
        fun data(data: ByteArray?) = apply { this.data = data }

        /**
         * Set listener to catch download events
         */
        fun listener(listener: UmaDownloadListener) = apply { this.listener = listener }

        /**
         * Set function to download file
         */
        fun addDownload(addDownload: (DownloadRequest, Int) -> Unit) = apply { this.addDownload = addDownload }

        /**
         * Set queue info
         */
        fun queueInfo(queueInfo: QueueInfo) = apply { this.queueInfo = queueInfo }

        /**
         * Create the [DownloadParams] with the arguments supplied to this builder
         */
        fun build() = DownloadParams(this)
    }
}
