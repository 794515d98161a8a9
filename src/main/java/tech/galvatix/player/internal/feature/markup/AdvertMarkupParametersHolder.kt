/*
 * Base for advertising markup holders that adds the argument names for ad fields. Each new
 * playback parameter is stored through the parent's setter, which keeps contentId and playerViewId
 * current. All four ad properties return null here.
 */
package tech.galvatix.player.internal.feature.markup

import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam

internal abstract class AdvertMarkupParametersHolder(
    deviceId: String,
    markupRepository: MarkupRepository
) : MarkupParametersHolder(deviceId, markupRepository) {

    companion object {
        const val ADS_FRAMEWORK_ARG = "ads_framework"
        const val SKIP_ARG = "skip"
        const val ADS_TYPE_ARG = "ads_type"
        const val ADS_ID_ARG = "ads_id"
    }

    val adsFramework: String?
        get() = null

    val adsType: String?
        get() = null

    val adsId: String?
        get() = null

    val skip: Int?
        get() = null

    override fun onPlaybackParamsChanged(params: PlaybackParam) {
        setPlaybackParam(params)
    }
}
