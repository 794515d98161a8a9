/*
 * Reports the outcome of loading one ad for a video: a result code, the player's ad group index,
 * the ad break index and, on failure, an IOException. The SUCCESS and FAIL factories take plain
 * Ints and wrap them in PlayerAdGroupIndex and AdBreakIndex, so callers pass raw indices while the
 * event holds typed ones.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event

import androidx.annotation.RestrictTo
import java.io.IOException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.PlayerAdGroupIndex

/**
 * As a data class, two events with equal fields compare equal. The exception stays null when an
 * event is built through SUCCESS.
 */
data class Media3LoadResultEvent(
    @LoadResult
    val result: Int,
    val videoId: VideoId,
    val adGroupIndex: PlayerAdGroupIndex,
    val adBreakIndex: AdBreakIndex,
    val exception: IOException? = null,
) : Media3Event {

    companion object {
        fun SUCCESS(
            videoId: VideoId,
            adGroupIndex: Int,
            adBreakIndex: Int,
        ): Media3LoadResultEvent = Media3LoadResultEvent(
            result = LoadResult.SUCCESS,
            videoId = videoId,
            adGroupIndex = PlayerAdGroupIndex(adGroupIndex),
            adBreakIndex = AdBreakIndex(adBreakIndex),
        )

        /**
         * Sets result to LoadResult.FAIL (1) and stores the given exception with the indices.
         */
        fun FAIL(
            videoId: VideoId,
            adGroupIndex: Int,
            adBreakIndex: Int,
            exception: IOException,
        ): Media3LoadResultEvent = Media3LoadResultEvent(
            result = LoadResult.FAIL,
            videoId = videoId,
            adGroupIndex = PlayerAdGroupIndex(adGroupIndex),
            adBreakIndex = AdBreakIndex(adBreakIndex),
            exception = exception
        )
    }

    /**
     * SOURCE retention means the two codes are checked only at compile time, and at runtime result
     * is a plain Int.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoadResult {
        companion object {
            const val SUCCESS = 0
            const val FAIL = 1
        }
    }
}
