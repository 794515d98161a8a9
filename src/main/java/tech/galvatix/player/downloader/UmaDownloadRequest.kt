/*
 * Describes a download request. A Builder collects the contents and optional settings, and build()
 * hands the builder to the request constructor, which reads each value once and fills defaults for
 * a missing queue id or quality type. Reassigning builder fields after build() does not change an
 * already built request.
 */
package tech.galvatix.player.downloader

import android.app.Notification
import android.util.ArrayMap
import java.util.UUID
import tech.galvatix.player.downloader.pub.model.DownloadableContent

public class UmaDownloadRequest public constructor(
    builder: Builder
) {
    public val data: ByteArray? = builder.data
    public val contents: Collection<DownloadableContent> = builder.contents
    /**
     * A null queue id gets a fresh random UUID string, so two requests built from one builder
     * without a queue id get different ids.
     */
    public val queueId: String = builder.queueId ?: UUID.randomUUID().toString()
    public val notification: Notification? = builder.notification
    /**
     * A null quality type falls back to 6; any set value, even 0, is kept.
     */
    public val qualityType: Int = builder.qualityType ?: 6
    public var thumbUrl: String? = builder.thumbUrl
    public val headers: ArrayMap<String, String>? = builder.headers

    public class Builder {
        public val contents: Collection<DownloadableContent>
        public var data: ByteArray? = null
        public var headers: ArrayMap<String, String>? = null
        public var queueId: String? = null
        public var notification: Notification? = null
        public var qualityType: Int? = null
        public var thumbUrl: String? = null

        public constructor(content: DownloadableContent) {
            // Wraps the single content in a one-element list, so the request always holds a
            // collection.
            contents = listOf(content)
        }

        public constructor(contents: Collection<DownloadableContent>) {
            this.contents = contents
        }

        public fun setNotification(notification: Notification?): Builder = apply { this.notification = notification }

        public fun setThumbUrl(thumbUrl: String?): Builder = apply { this.thumbUrl = thumbUrl }

        public fun setQueueId(queueId: String?): Builder = apply { this.queueId = queueId }

        public fun setHeaders(headers: ArrayMap<String, String>?): Builder = apply { this.headers = headers }

        public fun setData(data: ByteArray?): Builder = apply { this.data = data }

        public fun setQualityType(qualityType: Int?): Builder = apply { this.qualityType = qualityType }

        public fun build(): UmaDownloadRequest {
            return UmaDownloadRequest(this)
        }
    }
}
