/*
 * Builds Renritec event data for error events, returning null for anything else. The caller passes
 * the event, an optional video id and per-download analytics data. The mapper combines these with
 * app data, session id, credentials and client id. It stamps the current time and hands the event
 * to the feature's builder.
 */
package gpm.tnt_premier.features.downloads.impl.analytics.renritec

import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsDataHolder
import gpm.tnt_premier.features.downloads.impl.analytics.entity.DownloadAnalyticsData
import java.util.Calendar
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsAppData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsParam

/**
 * Maps Renritec error events to query params; other events are not mapped.
 */
class RenritecAnalyticsDownloadEventsMapper(
    private val downloadAnalyticsDataHolder: DownloadAnalyticsDataHolder,
    private val renritecAnalyticsFeature: RenritecAnalyticsFeature,
) {

    /**
     * A null result means nothing should be sent, so callers must check for it.
     */
    fun mapEventToQueryParams(
        event: RenritecAnalyticsEvent,
        videoId: String?,
        downloadAnalyticsData: DownloadAnalyticsData,
    ): RenritecAnalyticsEventData? {
        // Both error kinds hold the message in their params; every other event type gives null and
        // so maps to nothing.
        val errorMessage = when (event) {
            is RenritecAnalyticsEvent.Error.FatalError -> event.params.errorMessage
            is RenritecAnalyticsEvent.Error.NonFatalError -> event.params.errorMessage
            else -> null
        }

        return if (errorMessage == null) {
            null
        } else {
            // The session id comes from the per-download data, so all events mapped with the same
            // data share it.
            val renritecAnalyticsDownloadData = downloadAnalyticsData.renritecAnalyticsDownloadData
            val renritecAnalyticsAppData: RenritecAnalyticsAppData = renritecAnalyticsDownloadData.renritecAnalyticsAppData
            // Credentials and client id are read from the shared holder on every call, so they
            // match its state when the event is mapped.
            val credentialHolder = this.downloadAnalyticsDataHolder.credentialHolder
            // A missing profile id or video id is sent as an empty string rather than left out.
            // TIME is the current epoch time in milliseconds, as a decimal string.
            renritecAnalyticsFeature.builder
                .addParamValue(RenritecAnalyticsParam.APP_NAME, renritecAnalyticsAppData.appName)
                .addParamValue(RenritecAnalyticsParam.APP_VERSION, renritecAnalyticsAppData.appVersion)
                .addParamValue(RenritecAnalyticsParam.DEVICE_ID, renritecAnalyticsAppData.deviceId)
                .addParamValue(RenritecAnalyticsParam.PROFILE_ID, credentialHolder.profileID ?: "")
                .addParamValue(RenritecAnalyticsParam.PASS_MEDIA_ID, credentialHolder.passMediaId)
                .addParamValue(RenritecAnalyticsParam.TIME, Calendar.getInstance().timeInMillis.toString())
                .addParamValue(RenritecAnalyticsParam.SESSION_ID, renritecAnalyticsDownloadData.sessionId)
                .addParamValue(RenritecAnalyticsParam.CLIENT_ID, downloadAnalyticsDataHolder.cid)
                .addParamValue(RenritecAnalyticsParam.VIDEO_ID, videoId ?: "")
                .addParamValue(RenritecAnalyticsParam.ERROR_MESSAGE, errorMessage)
                .build(event)
        }
    }

}
