/*
 * Adjusts Media3's default load error handling. Only connection failures, unknown hosts, timeouts,
 * and HTTP responses 403–499 or 500–599 allow a fallback. When fallback is allowed, the failing
 * location is excluded for one minute if another location exists; otherwise the failing track is
 * excluded. Every decision is logged. Manifest and media loads get a minimum retry count of 2, and
 * all other data types get 1.
 */
package one.premier.features.player.errors

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import one.premier.features.player.logger.playerInfoLogger
import one.premier.logging.entity.Logger

@UnstableApi
class PremierLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {
    private val logger: Logger = playerInfoLogger

    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo,
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        val exception = loadErrorInfo.exception
        val isEligibleForFallback = isEligibleForFallback(exception)
        val eligibilityLog = buildString {
            append("isEligibleForFallback ")
            append(isEligibleForFallback)
            append("; httpException ")
            append(exception)
        }
        logger.w { eligibilityLog }
        // Returning null means no location or track is excluded for this error.
        if (!isEligibleForFallback) return null

        val loadErrorLog = buildString {
            append("load error ").append(loadErrorInfo.errorCount)
                .append("/").append(getMinimumLoadableRetryCount(loadErrorInfo.mediaLoadData.dataType))
            append("; exception ").append(loadErrorInfo.exception)
            append("; fallback locations ").append(fallbackOptions.numberOfLocations)
            append(", fallback tracks ").append(fallbackOptions.numberOfTracks)
        }
        logger.w { loadErrorLog }

        val fallbackSelection = when {
            // Location fallback is tried before track fallback. Either choice excludes the failing
            // option for 60_000 ms.
            fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)
                -> LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION, 60_000L)

            fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK)
                -> LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK, 60_000L)

            else -> null
        }

        val selectionLog = fallbackSelection?.let {
            val fallbackName = when (it.type) {
                LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION -> "FALLBACK_TYPE_LOCATION"
                LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK -> "FALLBACK_TYPE_TRACK"
                else -> "UNKNOWN"
            }
            "$fallbackName, ${it.exclusionDurationMs}Ms"
        }
        // When no fallback is available, selectionLog is null and the text "null" is logged.
        logger.i { selectionLog.toString() }

        return fallbackSelection
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int = when (dataType) {
        C.DATA_TYPE_MANIFEST,
        C.DATA_TYPE_MEDIA -> 2

        else -> 1
    }

    /**
     * An HttpDataSourceException is first unwrapped to its cause, and the exception itself is used
     * when it has no cause. The else branch then checks the original exception, which must be an
     * InvalidResponseCodeException with a code in either range. For example, 404 and 503 qualify,
     * but 401 and 302 do not.
     */
    public override fun isEligibleForFallback(exception: IOException): Boolean =
        when ((exception as? HttpDataSource.HttpDataSourceException)?.cause ?: exception) {
            is ConnectException,
            is UnknownHostException,
            is SocketTimeoutException -> true

            else -> {
                val invalidResponse = exception as? HttpDataSource.InvalidResponseCodeException
                invalidResponse != null &&
                        (invalidResponse.responseCode in clientErrorCodes ||
                                invalidResponse.responseCode in serverErrorCodes)
            }
        }

    private companion object {
        /**
         * Both ranges are inclusive, 403 through 499 and 500 through 599, so 400 to 402 never
         * allow a fallback.
         */
        val clientErrorCodes = (HTTP_FORBIDDEN..499)
        val serverErrorCodes = (HTTP_INTERNAL_ERROR..599)
    }
}
