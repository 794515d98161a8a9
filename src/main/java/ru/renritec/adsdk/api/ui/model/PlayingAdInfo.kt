/*
 * Immutable snapshot of the playing ad, as exposed through AdSdkUiApi.playingAdInfoFlow; @JvmField
 * turns each property into a public Java field, and the nested CtaInfo and AdvertiserInfo are
 * optional.
 */
package ru.renritec.adsdk.api.ui.model

public data class PlayingAdInfo(
    @JvmField val videoId: String,
    @JvmField val adGroupIndex: Int,
    @JvmField val adIndexInGroup: Int,
    @JvmField val adGroupSize: Int,
    @JvmField val title: String,
    @JvmField val ctaInfo: CtaInfo?,
    @JvmField val vastDurationMs: Long?,
    @JvmField val skipOffsetMs: Long?,
    @JvmField val advertiserInfo: AdvertiserInfo?,
) {
    public data class CtaInfo(
        @JvmField val text: String,
        @JvmField val url: String,
    )

    public data class AdvertiserInfo(
        @JvmField val generalInfo: String?,
        @JvmField val erid: String?,
    )
}
