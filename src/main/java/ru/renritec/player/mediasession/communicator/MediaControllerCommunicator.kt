/*
 * Joins MediaSessionTransmitter with MediaController.Listener and adds a stream of custom session
 * commands, controller attachment and clearing of stored extras.
 */
package ru.renritec.player.mediasession.communicator

import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import kotlinx.coroutines.flow.Flow

interface MediaControllerCommunicator : MediaSessionTransmitter, MediaController.Listener {

    val customSessionCommands: Flow<SessionCommand>

    fun attachController(controller: MediaController)

    fun clearExtras()
}
