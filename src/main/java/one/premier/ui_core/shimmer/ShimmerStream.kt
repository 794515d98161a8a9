/*
 * Fans out each progress value to every subscribed listener. Listeners are held in a set, so
 * subscribing the same listener twice returns false and keeps one entry, and unsubscribe returns
 * false if the listener was absent.
 */
package one.premier.ui_core.shimmer

import androidx.collection.MutableScatterSet

class ShimmerStream {

    private val listeners = MutableScatterSet<ShimmerStreamListener>()

    fun emit(value: Float) {
        listeners.forEach { listener -> listener.onUpdate(value) }
    }

    fun subscribe(listener: ShimmerStreamListener): Boolean {
        return listeners.add(listener)
    }

    fun unsubscribe(listener: ShimmerStreamListener): Boolean {
        return listeners.remove(listener)
    }
}
