/*
 * Reports a download failure to Redash as a fatal or non-fatal error event. It picks the item
 * matching the failure stage, builds a readable message, asks the mapper for query params and
 * sends them through the analytics feature, or only logs when the mapper returns null.
 */
package gpm.tnt_premier.features.downloads.impl.analytics.renritec

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.impl.analytics.entity.DownloadAnalyticsData
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger

import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.api.entity.RedashErrorType
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.params.ErrorParams

@OptIn(UnstableApi::class)
class RenritecAnalyticsDownloadTracker(
    private val feature: RenritecAnalyticsFeature,
    private val eventsMapper: RenritecAnalyticsDownloadEventsMapper,
) {

    suspend fun trackError(error: DownloadException, downloadAnalyticsData: DownloadAnalyticsData) {
        // A prepare failure reads the item being prepared and a progress failure reads the item
        // being downloaded. Either item can be null, which leaves the video id null.
        val videoId = when(error) {
            is DownloadException.PrepareDownloadException -> downloadAnalyticsData.currentPreparingItem?.videoId
            is DownloadException.ProgressDownloadException -> downloadAnalyticsData.currentDownloadingItem?.videoId
        }
        // A prepare failure reports the balancer URL and a progress failure reports the download
        // URL.
        val url = when(error) {
            is DownloadException.PrepareDownloadException -> downloadAnalyticsData.currentPreparingItem?.balancerUrl
            is DownloadException.ProgressDownloadException -> downloadAnalyticsData.currentDownloadingItem?.url
        }

        // Example output: "DownloadError: name=ProgressDownloadException, message=...,
        // cause=IOException: ..., url=...". The cause and url parts are left out when they are
        // null.
        val message = buildString {
            append("DownloadError:")
            append(" name=${error.javaClass.simpleName}")
            append(", message=${error.message}")

            error.cause?.let { cause ->
                append(", cause=${cause.javaClass.simpleName}: ${cause.message}")
            }

            if (url != null) {
                append(", url=$url")
            }
        }

        // The second value is the cause's class name, or an empty string when there is no cause.
        val params = ErrorParams(
            message,
            error.cause?.javaClass?.simpleName.orEmpty(),
            RedashErrorType.DOWNLOAD,
        )

        // The exception's own isFatal flag alone chooses the event type.
        val event = if (error.isFatal) {
            RenritecAnalyticsEvent.Error.FatalError(params)
        } else {
            RenritecAnalyticsEvent.Error.NonFatalError(params)
        }

        val queryParams = eventsMapper.mapEventToQueryParams(
            event,
            videoId,
            downloadAnalyticsData
        )
        // On a null map the event is dropped with no retry.
        if (queryParams != null) {
            feature.sendRenritecAnalytics(queryParams)
        } else {
            downloadsLogger.message("Failed to create a query params map for Redash")
        }
    }
}
