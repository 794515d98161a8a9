/*
 * Builds the lifecycle event emitter by wrapping the given dispatcher in an
 * ActivityLifecycleEventHandler.
 */
package com.misavel.prevention

object AppLifecycleTrackerFactory {
    fun create(appLifecycleObserver: DispatcherBase): BaseEventEmitter {
        return ActivityLifecycleEventHandler(appLifecycleObserver)
    }
}
