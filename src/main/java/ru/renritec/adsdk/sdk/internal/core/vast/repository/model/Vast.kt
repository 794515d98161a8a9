/*
 * Models a parsed VAST response as a sealed hierarchy. It is either VastData, a mutable holder
 * filled field by field with playback, click-through, media, tracking and advertiser details, or
 * VastError, a fixed failure record. A VastError carries an error code, the error URLs to report
 * to and the analytics ids. MediaFile and AdvertiserInfo are plain value holders used inside
 * VastData. AnalyticsInfo marks its ids volatile so writes from one thread are visible to readers
 * on another.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.model

import ru.renritec.adsdk.sdk.internal.common.clazz.collections.MultiStringKeyHashMap
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.VastErrorCode
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

public sealed class Vast {

    public class VastData : Vast() {
        public var title: String? = null

        public var ctaText: String? = null

        public var ctaUrl: String? = null

        /**
         * Stays Ms(0L) until the parser sets a real duration.
         */
        public var duration: Ms = Ms(0L)

        /**
         * Stays null unless the VAST supplies a skip offset.
         */
        public var skipOffset: Ms? = null

        /**
         * A mutable list so that validation can drop entries in place, such as media files with
         * blank URLs or a non-mp4 type.
         */
        public val mediaFiles: ArrayList<MediaFile> = arrayListOf()

        /**
         * A set, so an error URL seen more than once is stored only once.
         */
        public val errorUrls: HashSet<String> = hashSetOf()

        /**
         * Collection of all tracking urls
         * Key - event name from vast
         * Value - url to track event
         */
        public val trackingEvents: MultiStringKeyHashMap<String> = MultiStringKeyHashMap()

        public var advertiserInfo: AdvertiserInfo? = null

        /**
         * Created eagerly, so it is never null even when no analytics ids were parsed.
         */
        public var analyticsInfo: AnalyticsInfo = AnalyticsInfo()
    }

    public class AnalyticsInfo {
        @JvmField
        @Volatile
        public var campaignId: String? = null

        @JvmField
        @Volatile
        public var ownerId: String? = null

        @JvmField
        @Volatile
        public var adId: String? = null
    }

    public class MediaFile(
        @JvmField
        public val width: Int,
        @JvmField
        public val height: Int,
        @JvmField
        public val url: String,
        @JvmField
        public val mimeType: String,
        @JvmField
        public val bitrate: Int,
    )

    public class AdvertiserInfo(
        @JvmField
        public val generalInfo: String? = null,

        @JvmField
        public val erid: String? = null,
    )

    /**
     * isVisitedFirstUrl defaults to true, and httpCode stays null unless an HTTP status is given.
     */
    public class VastError(
        public val errorCode: VastErrorCode,
        public val errorUrls: HashSet<String>,
        public val analyticsInfo: AnalyticsInfo,
        public val isVisitedFirstUrl: Boolean = true,
        public val httpCode: Int? = null,
    ) : Vast()
}
