/*
 * Pushes a new Player.Commands set into a connected controller of type B and reports only what
 * changed. updateCommands stores the set in controller.z and recomputes controller.A with B.v.
 * Only when controller.A differs does it rebuild controller.u and controller.v and send
 * EVENT_AVAILABLE_COMMANDS_CHANGED. The layout and media-button callbacks then fire for whichever
 * list changed.
 */
package valvovia

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.B
import androidx.media3.session.MediaController
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

class CommandsUpdateListener(@JvmField val commands: Player.Commands) : ControllerListener,
        ListenerSet.Event<Player.Listener> {

        override fun updateCommands(controller: B) {
            // A disconnected controller is left untouched, so nothing is stored or reported.
            if (!controller.isConnected) {
                return
            }
            val oldCommands: Player.Commands = controller.z
            // An equal set returns here, so repeating the same commands triggers no recomputation
            // or callback.
            if (oldCommands == commands) {
                return
            }
            controller.z = commands
            val oldAvailableCommands: Player.Commands = controller.A
            controller.A = B.v(controller.y, commands)
            var buttonsChanged: Boolean = false
            var layoutChanged: Boolean = false
            // If controller.A comes out unchanged, both flags stay false and no listener is told,
            // even though controller.z was replaced.
            if (controller.A != oldAvailableCommands) {
                val oldMediaButtons: ImmutableList<*> = controller.u
                val oldCustomLayout: ImmutableList<*> = controller.v
                controller.u = B.T(controller.t, controller.s, controller.x, controller.A, controller.K)
                controller.v = B.S(controller.u, controller.s, controller.K, controller.x, controller.A)
                // List equality decides each flag, so a rebuilt list with the same items fires no
                // callback.
                buttonsChanged = !controller.u.equals(oldMediaButtons)
                layoutChanged = !controller.v.equals(oldCustomLayout)
                controller.i.sendEvent(Player.EVENT_AVAILABLE_COMMANDS_CHANGED, ControllerEvent(controller, 1))
            }
            if (layoutChanged) {
                val mediaController: MediaController = controller.C()
                // Throws IllegalStateException unless running on the application looper of the
                // MediaController from C(). The layout callback always runs before the button
                // callback.
                Preconditions.checkState(Looper.myLooper() == mediaController.applicationLooper)
                mediaController.e.onCustomLayoutChanged(controller.C(), controller.v)
            }
            if (buttonsChanged) {
                val mediaController: MediaController = controller.C()
                Preconditions.checkState(Looper.myLooper() == mediaController.applicationLooper)
                mediaController.e.onMediaButtonPreferencesChanged(
                    controller.C(),
                    controller.u
                )
            }
        }

        /**
         * As a ListenerSet event, this hands the stored commands to each listener.
         */
        override fun invoke(listener: Player.Listener) {
            listener.onAvailableCommandsChanged(commands)
        }
    }
