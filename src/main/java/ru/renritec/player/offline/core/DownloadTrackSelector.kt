/*
 * Chooses tracks for an offline download: DownloadServiceConfig.build() calls initialize with the
 * application context, and the suspending select returns selection parameters or throws if
 * cancelled or nothing fits.
 */
package ru.renritec.player.offline.core

import android.content.Context
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

interface DownloadTrackSelector {
    fun initialize(applicationContext: Context)

    fun willHaveContent(tracks: Tracks): Boolean

    @Throws(
        PlayerDownloadException.TracksSelectionCancelled::class,
        PlayerDownloadException.TracksForDownloadingNotFoundException::class,
    )
    suspend fun select(
        tracks: Tracks,
        videoId: String,
        additionalData: Any?,
        hlsAudioBitrate: Int,
        contentDurationMs: Long,
    ): TrackSelectionParameters
}
