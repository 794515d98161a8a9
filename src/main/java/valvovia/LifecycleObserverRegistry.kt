/*
 * Pairs a Lifecycle with an initially empty, mutable observer list.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverRegistry(val lifecycle: Lifecycle) {
    val observers = ArrayList<LifecycleObserver>()
}
