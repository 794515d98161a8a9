package valvovia

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.reflection.Consumer2
import kotlinx.coroutines.channels.ProducerScope

/**
 * Applies a window area status to the controller and sends the updated area list to the channel.
 */
class WindowAreaStatusCallback(
    val controller: WindowAreaControllerImpl,
    val producerScope: ProducerScope<Any?>,
) : Consumer2<Any?> {
	public override fun accept(`value`: Any?) {
        // The status is applied first so the list sent below already reflects it.
        controller.d(value as ExtensionWindowAreaStatus)
        // trySend does not suspend; an update the channel cannot accept is dropped, not retried.
        producerScope.channel.trySend(controller.h.values.toList())
    }
}
