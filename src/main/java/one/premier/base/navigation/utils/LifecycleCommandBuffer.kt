/*
 * Holds pending commands in a StateFlow list and hands them to an observer only while the owner's
 * lifecycle is at least activeState. Commands added while inactive accumulate and are delivered
 * together.
 */
package one.premier.base.navigation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class LifecycleCommandBuffer<T> {
    private val commandState = MutableStateFlow<List<T>>(emptyList())

    fun observe(
        lifecycleOwner: LifecycleOwner,
        activeState: Lifecycle.State = Lifecycle.State.STARTED,
        observer: suspend (List<T>) -> Unit,
    ) {
        // Empty lists are skipped, so clearing or draining the buffer never calls the observer.
        commandState
            .filter { it.isNotEmpty() }
            .flowWithLifecycle(lifecycleOwner.lifecycle, activeState)
            .onEach {
                // Hand the pending commands over, then drop them from the buffer
                observer(it)
                // Only the delivered prefix is removed. If delivered [A,B] and current [A,B,C],
                // the result is [C], which emits again; after clear the list no longer starts with
                // [A,B] and stays unchanged.
                commandState.update { current -> if (current.take(it.size) == it) current.drop(it.size) else current }
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    fun executeCommand(vararg commands: T) {
        commandState.update { it + commands }
    }

    fun clear() {
        commandState.update { emptyList() }
    }

}
