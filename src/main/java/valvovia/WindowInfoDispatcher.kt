/*
 * Forwards each window-info update to every consumer stored in the controller, all while holding
 * the controller's lock.
 */
package valvovia

import androidx.window.embedding.ActivityWindowInfoCallbackController
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo
import androidx.window.reflection.Consumer2
import kotlin.concurrent.withLock

/**
 * Forwards each [EmbeddedActivityWindowInfo] to every callback registered in the controller.
 */
internal class WindowInfoDispatcher(private val registry: ActivityWindowInfoCallbackController) :
    Consumer2<EmbeddedActivityWindowInfo> {
    override fun accept(info: EmbeddedActivityWindowInfo) {
        // Each consumer runs inside withLock on registry.b, so a slow or blocking consumer holds
        // the lock for every other caller.
        registry.b.withLock {
            for (consumerEntry in registry.d.values) {
                consumerEntry.accept(info)
            }
        }
    }
}
