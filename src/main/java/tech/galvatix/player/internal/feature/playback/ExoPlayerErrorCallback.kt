/*
 * Declares a check for whether an error was already processed, plus a hook that receives
 * UmaErrorType fetch errors.
 */
package tech.galvatix.player.internal.feature.playback

import tech.galvatix.player.pub.model.UmaErrorType

interface ExoPlayerErrorCallback {
    fun hasExoPlayerErrorBeenProcessed(): Boolean
    fun onFetchError(error: UmaErrorType)
}
