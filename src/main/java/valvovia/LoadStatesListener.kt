package valvovia

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates

// While an item is being read, listeners are notified later through the handler
class LoadStatesListener(
    private val differ: AsyncPagingDataDiffer<*>
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        if (!differ.inGetItem.value) {
            for (listener in differ.m) listener.invoke(loadStates)
        } else {
            // The pending post is removed first, so repeated updates during an item read collapse
            // into one delivery of the latest states.
            differ.loadStateListenerHandler.apply {
                removeCallbacks(differ.p)
                differ.p.loadState.set(loadStates)
                post(differ.p)
            }
        }
    }
}
