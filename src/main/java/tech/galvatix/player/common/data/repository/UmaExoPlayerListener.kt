/*
 * Extends Player.Listener with the state UmaExoPlayer reads for retries and quality parsing, and
 * with a back-reference to that player through UmaExoPlayerCallback.
 */
package tech.galvatix.player.common.data.repository

import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSession

internal interface UmaExoPlayerListener : Player.Listener {

    /**
     * UmaExoPlayer sets itself here during construction.
     */
    var umaExoPlayerCallback: UmaExoPlayerCallback?
    val mediaPlayListsUris: List<Uri>?
    var requestedPosition: Long?
    val lastPosition: Long
    /**
     * Read by the player when a retry is scheduled, so the retry keeps the current play state.
     */
    val isPlayWhenReadyNow: Boolean

    fun clear()
    fun release()

    fun getChunkUrlById(chunkId: Int): String?

    companion object {
        // Each access builds a new ExoPlaybackException wrapping a DrmSessionException, with the
        // license-expired code on both.
        val drmKeyExpiredException: ExoPlaybackException
            get() = ExoPlaybackException.createForSource(
                DrmSession.DrmSessionException(
                    Throwable("License validity has expired"),
                    PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
                ),
                PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
            )
    }
}
