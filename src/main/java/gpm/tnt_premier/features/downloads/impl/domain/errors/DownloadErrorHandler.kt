/*
 * Routes download exceptions to logging and analytics, and slows retries after network failures.
 * handleError is the suspending entry point. Preparation errors are tracked unless the cause is a
 * cancelled track selection, and network-related causes also suspend the caller for one second.
 * Progress errors are only tracked. The two HttpDataSource callbacks wrap HTTP open and read
 * failures as non-fatal progress exceptions and track them at once, without delay. Every tracked
 * exception passes through trackError, which sends one analytics event each.
 */
package gpm.tnt_premier.features.downloads.impl.domain.errors

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.analytics.events.DownloadAnalyticsEvent
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.delay

class DownloadErrorHandler(
    private val downloadAnalyticsTracker: DownloadAnalyticsTracker,
) {
    /**
     * Fatal exceptions are logged as errors. Non-fatal ones log only their message at debug level,
     * and nothing if the message is null. The analytics event is sent in both cases.
     */
    private fun trackError(e: DownloadException) {
        if (e.isFatal) {
            downloadsLogger.error(e)
        } else {
            e.message?.let { downloadsLogger.debug(it) }
        }

        downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.Error(error = e))
    }

    suspend fun handleError(e: DownloadException) {
        when (e) {
            is DownloadException.PrepareDownloadException -> {
                // A cancelled track selection is only logged as a plain message, so it produces no
                // analytics event and no delay.
                if (e.cause is StartDownloadException.TracksSelectionCancelledException) {
                    downloadsLogger.message("Track selection has been canceled")
                } else {
                    trackError(e)
                    // Network failures: wait a bit before the next attempt
                    when (e.cause) {
                        is StartDownloadException.NetworkNotAvailableException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is UnknownHostException,
                            -> delay(NO_INTERNET_RETRY_DELAY)

                        else -> Unit
                    }
                }
            }
            is DownloadException.ProgressDownloadException -> trackError(e)
            else -> Unit
        }
    }

    @OptIn(UnstableApi::class)
    fun onHttpDataSourceOpenError(e: HttpDataSource.HttpDataSourceException, uri: Uri) {
        trackError(
            DownloadException.ProgressDownloadException(
                cause = e,
                message = "HttpDataSource OPEN error",
                uri = uri,
                isFatal = false,
            )
        )
    }

    /**
     * Unlike the open callback, the URI may be null here; it is passed into the exception
     * unchanged.
     */
    fun onHttpDataSourceReadError(e: HttpDataSource.HttpDataSourceException, uri: Uri?) {
        trackError(
            DownloadException.ProgressDownloadException(
                cause = e,
                message = "HttpDataSource READ error",
                uri = uri,
                isFatal = false,
            )
        )
    }

    companion object {
        private const val NO_INTERNET_RETRY_DELAY = 1000L
    }
}
