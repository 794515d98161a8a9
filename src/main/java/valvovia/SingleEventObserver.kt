/*
 * Forwards a value to the wrapped observer only if it can atomically clear the event's valueSet
 * flag. Each value set on the event therefore reaches one observer at most.
 */
package valvovia

import androidx.lifecycle.Observer
import gpm.premier.component.presentationlayer.misc.SingleLiveEvent

class SingleEventObserver<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(t: T) {
        if (event.valueSet.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    /**
     * Equality and hashing follow the wrapped observer, so two wrappers around the same observer
     * match when compared or removed.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is SingleEventObserver<*> -> observer == other.observer
        else -> super.equals(other)
    }

    override fun hashCode(): Int = observer.hashCode()
}
