package valvovia

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

/**
 * target must be a MutableState for kind 0 and a function otherwise. A mismatch throws on the
 * first change.
 */
class StateObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    // 0 writes into a MutableState, any other value forwards non-null values to a callback
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> (target as MutableState<Any?>).value = t
            else -> if (t != null) {
                (target as (Any) -> Unit).invoke(t)
            }
        }
    }
}
