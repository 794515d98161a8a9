/*
 * Registers the given lifecycle observer with the whole process's lifecycle as soon as an instance
 * is constructed.
 */
package one.premier.core.websocket.impl.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner

internal class WebSocketLifecycleInitializer(observer: WebSocketLifecycleObserver) {
    init {
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(observer)
    }
}
