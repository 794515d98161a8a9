/*
 * Registers two rear-display listeners on the controller's c while a producer scope stays open,
 * and removes both when it closes.
 */
package valvovia

import androidx.window.area.WindowAreaControllerImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RearDisplayStatusProducer constructor(
    private val controller: WindowAreaControllerImpl,
) {

    companion object {
        @JvmStatic
        fun unregisterListeners(
            impl: WindowAreaControllerImpl,
            listener: RearDisplayStatusListener,
            callback: WindowAreaStatusCallback,
        ) {
            // Removes the same two listeners that produce registers, in the same order.
            impl.c.removeRearDisplayStatusListener(listener)
            impl.c.removeRearDisplayPresentationStatusListener(callback)
        }
    }

    suspend fun ProducerScope<*>.produce() {
        val rearDisplayStatusListener = RearDisplayStatusListener(1, controller, this)
        val windowAreaStatusCallback = WindowAreaStatusCallback(controller, this)
        controller.c.addRearDisplayStatusListener(rearDisplayStatusListener)
        controller.c.addRearDisplayPresentationStatusListener(windowAreaStatusCallback)
        // Suspends until the channel is closed or cancelled, then invokes the given function as
        // cleanup.
        awaitClose(MultiCaseFunction0(controller, rearDisplayStatusListener, windowAreaStatusCallback, 17))
    }

}
