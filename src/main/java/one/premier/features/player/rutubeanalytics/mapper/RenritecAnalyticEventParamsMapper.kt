/*
 * Builds the query parameters for an analytics event. Each event type picks which groups of values
 * from RenritecAnalyticsData go onto renritecAnalyticsFeature.builder, and build(event) is called
 * last. The groups nest: view params contain base params, quality params contain view params, and
 * bandwidth params contain quality params. Later playback events therefore carry a superset of the
 * earlier fields. Base params combine app data read once at construction, current credentials, the
 * wall clock, and a client id loaded lazily on first use.
 */
package one.premier.features.player.rutubeanalytics.mapper

import gpm.tnt_premier.auth.CredentialHolder

import java.util.Calendar

import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsAppData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsBuilder
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsParam
import one.premier.feature.renritec.analytics.api.entity.orDefaultValue

internal class RenritecAnalyticEventParamsMapper(
    private val credentialHolder: CredentialHolder,
    private val renritecAnalyticsFeature: RenritecAnalyticsFeature
) {

    /**
     * The load runs on the first addBaseParams call, not at construction, and its result is then
     * reused for this mapper's lifetime. Kotlin's default lazy is synchronized, so concurrent
     * first calls load only once.
     */
    private val clientIdLazy = lazy { RenritecAnalyticsClientId.load() }
    /**
     * Captured once when the mapper is created, and the feature's appData getter is not read again
     * afterwards.
     */
    private val appData: RenritecAnalyticsAppData = renritecAnalyticsFeature.appData

    @Suppress("CyclomaticComplexMethod")
    fun mapEventQueryParams(
        event: RenritecAnalyticsEvent,
        data: RenritecAnalyticsData
    ): RenritecAnalyticsEventData {
        // run makes the builder the receiver, so addParamValue and the private extensions below
        // act on it, and its build(event) result is returned.
        return renritecAnalyticsFeature.builder.run {
            when (event) {
                is RenritecAnalyticsEvent.OptionsRequest,
                is RenritecAnalyticsEvent.OptionsRequestSuccess -> {
                    // Options events get base params with elapsed time, view id and referer. That
                    // is the view group without screen mode or balancer edge and dive.
                    addBaseParams(data = data, isInPlaybackStage = true)
                    addParamValue(RenritecAnalyticsParam.VIEW_ID, data.viewId)
                    addParamValue(RenritecAnalyticsParam.REFERER, data.referer)
                }

                is RenritecAnalyticsEvent.BalancerRequestSuccess -> {
                    addViewParams(data)
                }

                is RenritecAnalyticsEvent.Start -> {
                    // Start passes isInPlaybackStage = false, so its MILLIS value is always "0".
                    addBaseParams(data = data, isInPlaybackStage = false)
                }

                is RenritecAnalyticsEvent.PlayStart -> {
                    // PlayStart reports quality, view and base params but not bandwidth or
                    // timeline.
                    addQualityParams(data)
                }

                is RenritecAnalyticsEvent.AdRequest,
                is RenritecAnalyticsEvent.AdStart,
                is RenritecAnalyticsEvent.AdEnd,
                is RenritecAnalyticsEvent.AdError -> {
                    // Ad events carry the full bandwidth group plus the ad URL and format from
                    // adsData.
                    addBandwidthParams(data)
                    addParamValue(RenritecAnalyticsParam.AD_URL, data.adsData.adXUrl)
                    addParamValue(RenritecAnalyticsParam.AD_FORMAT, data.adsData.adFormat)
                }

                is RenritecAnalyticsEvent.Error -> {
                    val params = event.params
                    addBandwidthParams(data)
                    addParamValue(RenritecAnalyticsParam.ERROR_MESSAGE, params.errorMessage)
                    addParamValue(RenritecAnalyticsParam.ERROR_SHORT_MESSAGE, params.errorShortMessage)
                    // The enum name is sent as is, for example NETWORK or CONTENT.
                    addParamValue(RenritecAnalyticsParam.ERROR_TYPE, params.errorType.name)
                    // VIDEO_TRACK is added only when the error params carry a track type.
                    params.errorVideoTrackType?.let { trackType ->
                        addParamValue(RenritecAnalyticsParam.VIDEO_TRACK, trackType.value)
                    }
                    addParamValue(RenritecAnalyticsParam.PLAYER_STATE, data.playerState.value)
                    // ERROR_WHEN records the playback stage in which the error happened.
                    addParamValue(RenritecAnalyticsParam.ERROR_WHEN, data.playbackStage.value)
                    addParamValue(RenritecAnalyticsParam.TYPE_CONTENT, data.contentType.value)
                }

                else -> addBandwidthParams(data)
            }
            build(event)
        }
    }

    /**
     * View params are base params in playback stage plus screen mode and the balancer's edge and
     * dive values.
     */
    private fun RenritecAnalyticsBuilder.addViewParams(data: RenritecAnalyticsData) {
        addBaseParams(data = data, isInPlaybackStage = true)
        addParamValue(RenritecAnalyticsParam.VIEW_ID, data.viewId)
        addParamValue(RenritecAnalyticsParam.REFERER, data.referer)
        addParamValue(RenritecAnalyticsParam.SCREEN_MODE, data.screenMode.value)
        addParamValue(RenritecAnalyticsParam.EDGE, data.balancerData.edge)
        addParamValue(RenritecAnalyticsParam.DIVE, data.balancerData.dive)
    }

    /**
     * Width, height and volume are sent as decimal strings, for example a 1920×1080 track at 50%
     * volume gives "1920", "1080" and "50".
     */
    private fun RenritecAnalyticsBuilder.addQualityParams(data: RenritecAnalyticsData) {
        addViewParams(data)
        addParamValue(RenritecAnalyticsParam.QUALITY_MODE, data.videoQualityData.qualityMode.value)
        addParamValue(RenritecAnalyticsParam.QUALITY_WIDTH, data.videoQualityData.qualityWidth.toString())
        addParamValue(RenritecAnalyticsParam.QUALITY_HEIGHT, data.videoQualityData.qualityHeight.toString())
        addParamValue(RenritecAnalyticsParam.VOLUME, data.volumePercent.toString())
        addParamValue(RenritecAnalyticsParam.TRANSPORT_PROTOCOL, data.transportProtocol.value)
    }

    private fun RenritecAnalyticsBuilder.addBandwidthParams(data: RenritecAnalyticsData) {
        addQualityParams(data)
        addParamValue(RenritecAnalyticsParam.BANDWIDTH, data.bandwidth.toString())
        addParamValue(RenritecAnalyticsParam.TIMELINE_MILLIS, data.timelineMs.toString())
    }

    /**
     * Shared by every group. When isInPlaybackStage is true, MILLIS is now minus startTimeMs. For
     * example, a start time of 1000 and a current time of 4500 give "3500".
     */
    private fun RenritecAnalyticsBuilder.addBaseParams(
        data: RenritecAnalyticsData,
        isInPlaybackStage: Boolean
    ) {
        addParamValue(RenritecAnalyticsParam.APP_NAME, appData.appName)
        addParamValue(RenritecAnalyticsParam.APP_VERSION, appData.appVersion)
        addParamValue(RenritecAnalyticsParam.DEVICE_ID, appData.deviceId)
        addParamValue(RenritecAnalyticsParam.PROFILE_ID, credentialHolder.profileID.orDefaultValue())
        addParamValue(RenritecAnalyticsParam.PASS_MEDIA_ID, credentialHolder.passMediaId)
        // Calendar.getInstance().timeInMillis is epoch milliseconds, so it does not depend on the
        // device time zone.
        addParamValue(RenritecAnalyticsParam.TIME, Calendar.getInstance().timeInMillis.toString())
        addParamValue(RenritecAnalyticsParam.SESSION_ID, data.playerSessionId)
        addParamValue(RenritecAnalyticsParam.CLIENT_ID, clientIdLazy.value)
        addParamValue(RenritecAnalyticsParam.PLAYER_STATE, data.playerState.value)
        // milliseconds elapsed since the start time, or zero when not counted
        addParamValue(RenritecAnalyticsParam.MILLIS, if (isInPlaybackStage) (System.currentTimeMillis() - data.startTimeMs).toString() else "0")
        addParamValue(RenritecAnalyticsParam.VIDEO_ID, data.videoId)
        addParamValue(RenritecAnalyticsParam.TRACK_ID, data.trackId.toString())
    }
}
