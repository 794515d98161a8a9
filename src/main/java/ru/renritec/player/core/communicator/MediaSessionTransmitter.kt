/*
 * Lets callers watch session extras and send custom session commands without holding the
 * controller itself.
 */
package ru.renritec.player.core.communicator

import android.os.Bundle
import androidx.media3.session.SessionResult
import kotlinx.coroutines.flow.StateFlow

interface MediaSessionTransmitter {
    fun observeOnMediaSessionExtras(): StateFlow<Bundle?>
    suspend fun sendCommand(command: String, args: Bundle): SessionResult?
}
