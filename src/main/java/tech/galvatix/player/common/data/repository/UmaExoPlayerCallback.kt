/*
 * Defines how the player listener calls back into the player: reading position, duration, live
 * state and the manifest; seeking; and reporting manifest, track, ready and prepare-error events.
 * UmaExoPlayer implements it.
 */
package tech.galvatix.player.common.data.repository

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

internal interface UmaExoPlayerCallback {

    fun seekTo(position: Long)

    fun onManifestFetched()

    fun onFirstTrackChanged()

    fun getCurrentManifest(): Any?

    val playerPosition: Long

    /**
     * prepareErrorCode is expected to be one of the ExoPrepareError constants.
     */
    fun onPrepareError(prepareErrorCode: @ExoPrepareError Int, message: String?)
    fun getDuration(): Long
    val isLive: Boolean

    fun onPlayerReady()

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class ExoPrepareError {
        companion object {
            const val UNDEFINED = 0
            const val DRM_SESSION = 1
            const val CONNECTION = 2
            const val INVALID_RESPONSE_CODE = 3
            const val PARSE = 4
            const val TIMEOUT = 5
        }
    }
}
