/*
 * Tells the lifecycle sender's transmitter that the component stopped, by turning the ON_STOP
 * event into arguments and sending them under a lifecycle-event command name.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import ru.renritec.player.mediasession.lifecycle.ComponentLifecycleSender
import ru.renritec.player.mediasession.lifecycle.toArgs

class MediaSessionStopNotifier(
    private val sender: ComponentLifecycleSender
) {

    suspend fun notifyStop() {
        val args = Lifecycle.Event.ON_STOP.toArgs()
        sender.transmitter.sendCommand(
            "COMMAND_COMPONENT_LIFECYCLE_EVENT",
            args,
        )
    }
}
