/*
 * Loads the play options and track info for one video and combines them into VideoContent.
 * getVideoContent runs both requests in parallel, each limited to 15 seconds by callWithTimeout.
 * Each request is wrapped in a Result, so a timeout, a null result or another error becomes a
 * failure value instead of aborting the other request.
 */
package one.premier.features.player.provider

import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.provider.mapper.toVideoContent

import org.koin.java.KoinJavaComponent

class UmaProvider {
    private companion object {
        const val CONNECTION_TIMEOUT_MS = 15_000L
    }

    /**
     * Resolved from Koin on first access, so the accessor must be registered before any request
     * runs.
     */
    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    private suspend fun <T> callWithTimeout(
        timeMillis: Long,
        request: suspend CoroutineScope.() -> T
    ) : T {
        return try {
            // The conversion is needed because TimeoutCancellationException is a
            // CancellationException, so callers would rethrow it; a TimeoutException instead
            // reaches their Throwable branch and becomes Result.failure.
            withTimeout(timeMillis, request)
        } catch (e: TimeoutCancellationException) {
            throw TimeoutException()
        }
    }

    private suspend fun getPlayOptions(videoId: String): Result<PlayOptionsDto> {
        return try {
            // The !! turns a missing result into a NullPointerException, which is reported as a
            // failure.
            Result.success(callWithTimeout(CONNECTION_TIMEOUT_MS) { api.getOptions(videoId).result!! })
        } catch (e: CancellationException) {
            // Real cancellation is rethrown so that the enclosing coroutine still stops.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun getTrackInfo(videoId: String): Result<TrackInfoDto> {
        return try {
            Result.success(callWithTimeout(CONNECTION_TIMEOUT_MS) { api.getTrackInfo(videoId).result!! })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Both requests run concurrently; their results, failed or not, are mapped to the content.
     */
    suspend fun getVideoContent(videoId: String): VideoContent = coroutineScope {
        val playOptions = async { getPlayOptions(videoId) }
        val trackInfo = async { getTrackInfo(videoId) }
        // Both requests are started before either is awaited, so they overlap.
        toVideoContent(videoId, trackInfo.await(), playOptions.await())
    }
}
