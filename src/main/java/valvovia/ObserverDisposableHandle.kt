/*
 * Builds DisposableHandle objects that undo a registration when disposed. One removes a posted
 * Runnable from the handler context. The other detaches a listener from the observer stored for a
 * path. It holds a shared lock while it runs, and once the observer's b is empty, it removes the
 * observer from the map and stops watching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.core.MulticastFileObserver
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

private inline fun HandlerCallbackDisposableHandle(
    context: HandlerContext,
    block: Runnable
): DisposableHandle {
    return DisposableHandle {
        context.b.removeCallbacks(block)
    }
}

private inline fun ObserverDisposableHandle(
    path: String,
    noinline listener: (Any?) -> Unit
): DisposableHandle {
    return DisposableHandle {
        synchronized(MulticastFileObserver.c) {
            val observer = MulticastFileObserver.fileObservers[path]
            if (observer != null) {
                observer.b.remove(listener)
                if (observer.b.isEmpty()) {
                    MulticastFileObserver.fileObservers.remove(path)
                    observer.stopWatching()
                }
            }
        }
    }
}
