/*
 * Sends custom commands to a media session, either by suspending or as a Deferred, and exposes the
 * session's latest extras as a StateFlow that is null when none are held.
 */
package ru.renritec.player.mediasession.communicator

import android.os.Bundle
import androidx.media3.session.SessionResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

interface MediaSessionTransmitter {

    val mediaSessionExtras: StateFlow<Bundle?>

    suspend fun sendCommand(
        command: String,
        args: Bundle = Bundle.EMPTY,
    ): SessionResult

    fun sendCommandAsync(
        command: String,
        args: Bundle = Bundle.EMPTY,
    ): Deferred<SessionResult>
}
