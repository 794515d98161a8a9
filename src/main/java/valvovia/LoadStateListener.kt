package valvovia

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter

// Kind 0 follows the append state, any other kind the prepend state.
class LoadStateListener(val loadStateAdapter: LoadStateAdapter<*>, val kind: Int) : (CombinedLoadStates) -> Unit {

    override fun invoke(loadStates: CombinedLoadStates) {
        when (kind) {
            // Each call replaces the adapter's state with the latest one. Earlier states are not
            // kept.
            0 -> loadStateAdapter.loadState = loadStates.append
            else -> loadStateAdapter.loadState = loadStates.prepend
        }
    }
}
