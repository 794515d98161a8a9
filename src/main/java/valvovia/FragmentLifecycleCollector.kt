/*
 * Runs block each time the fragment's view lifecycle reaches STARTED and cancels it when the
 * lifecycle drops below that state.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import one.premier.features.player.presentation.BasePlayerFragment

class FragmentLifecycleCollector(
    private val fragment: BasePlayerFragment,
    private val block: suspend () -> Unit
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
