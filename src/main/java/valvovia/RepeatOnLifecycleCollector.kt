/*
 * Collects flow into action while the lifecycle is at least minState, restarting collection each
 * time that state is reached again.
 */
package valvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <T> Fragment.RepeatOnLifecycleCollector(
    minState: Lifecycle.State,
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    repeatOnLifecycle(minState) {
        flow.collect { action(it) }
    }
}
