package tv.valvoro.ads.entries

/**
 * Data related to a loaded ad
 */
data class AdData(
    val id: String? = null,

    val vastUrl: String? = null,

    val vastSessionId: String? = null,

    val contentUrl: String? = null,

    val contentType: String? = null,

    val bannerId: String? = null,

    val adTrackingUrl: String? = null,

    val adTrackingFailedHttpStatus: Int? = null,

    val isNoBanner: Boolean? = null,

    /**
     * Marking ad id
     */
    val erid: String? = null,

    val isAdPod: Boolean? = null,

    val requestAdCount: Int? = null,

    val playAdCount: Int? = null,

    /**
     * Bitrate of the media in the file
     */
    val bitrate: Int? = -1
)
