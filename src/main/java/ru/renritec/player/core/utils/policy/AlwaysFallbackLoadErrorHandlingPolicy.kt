/*
 * Load error policy that lets the player switch to another location or track once failures pass a
 * limit, whatever the error type. The parent is built with the same limit as its minimum retry
 * count. A counter shared by every load using this instance is reset when the minimum retry count
 * is requested and goes up on each eligibility check. getFallbackSelectionFor runs that check,
 * then prefers a location over a track.
 */
package ru.renritec.player.core.utils.policy

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException

/**
 * После [retryCountBeforeFallback] неудачных попыток всегда разрешает fallback
 * на другую локацию или дорожку.
 */
@OptIn(UnstableApi::class)
class AlwaysFallbackLoadErrorHandlingPolicy(
    private val retryCountBeforeFallback: Int = 2,
    private val trackExclusionMs: Long = DEFAULT_TRACK_EXCLUSION_MS,
    private val locationExclusionMs: Long = DEFAULT_LOCATION_EXCLUSION_MS,
) : DefaultLoadErrorHandlingPolicy(retryCountBeforeFallback) {

    private var retryCount: Int = 0

    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        retryCount = 0
        return super.getMinimumLoadableRetryCount(dataType)
    }

    override fun isEligibleForFallback(exception: IOException): Boolean {
        retryCount += 1
        // With the default limit of 2, the first two checks use the parent's own rule, and the
        // third and later checks return true until the counter is reset.
        return if (retryCount <= retryCountBeforeFallback) {
            super.isEligibleForFallback(exception)
        } else {
            true
        }
    }

    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        // Don't do anything if this exception is not eligible for fallback.
        if (!isEligibleForFallback(loadErrorInfo.exception)) {
            return null
        }
        return when {
            fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION) -> {
                // Example with defaults and 3 locations: 120000 ms × 2 × 3 = 720000 ms.
                // coerceAtLeast keeps the result at 120000 ms or more when the product is zero or
                // negative, for example with a limit of 0.
                val exclusionDurationMs = (locationExclusionMs * retryCountBeforeFallback * fallbackOptions.numberOfLocations).coerceAtLeast(locationExclusionMs)
                LoadErrorHandlingPolicy.FallbackSelection(
                    LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION,
                    exclusionDurationMs
                )
            }
            fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK) -> {
                // Same formula for tracks: 30000 ms × 2 × 4 tracks = 240000 ms.
                val exclusionDurationMs = (trackExclusionMs * retryCountBeforeFallback * fallbackOptions.numberOfTracks).coerceAtLeast(trackExclusionMs)
                LoadErrorHandlingPolicy.FallbackSelection(
                    LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK,
                    exclusionDurationMs
                )
            }
            else -> null
        }
    }

    companion object {
        private const val DEFAULT_TRACK_EXCLUSION_MS = 30_000L
        private const val DEFAULT_LOCATION_EXCLUSION_MS = 120_000L
    }
}
