/*
 * Provides one suspend function object with two modes, chosen by the constructor used: a
 * double-tap timer for a combined click node, or a countdown emitted into a flow collector at one
 * value per millisecond. invoke dispatches on mode. In countdown mode it casts its argument to
 * FlowCollector<Long>, so it must be run as a flow body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.CombinedClickableNode.DoubleKeyClickState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TapTimeoutCoroutine private constructor(
    val mode: Int,
    val receiver: CombinedClickNode?,
    val timeout: Long,
    val key: Long,
) : suspend (Any?) -> Unit {

    // Emits timeout, timeout - 1, ... down to key, one value per millisecond.
    constructor(timeout: Long, key: Long) : this(1, null, timeout, key)

    // Clicks the node once the double-tap timeout has passed.
    constructor(receiver: CombinedClickNode, key: Long) : this(0, receiver, 0L, key)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scopeOrCollector: Any?) {
        when (mode) {
            0 -> tapTimeout()
            else -> (scopeOrCollector as FlowCollector<Long>).countdown()
        }
    }

    suspend fun tapTimeout() {
        // receiver is set only by the node constructor, so a countdown instance would throw a
        // NullPointerException here.
        val self = receiver!!
        val viewConfiguration = self.currentValueOf(LocalViewConfiguration)
        val doubleTapMin = viewConfiguration.doubleTapMinTimeMillis
        val doubleTapTimeout = viewConfiguration.doubleTapTimeoutMillis
        delay(doubleTapMin)
        // The click state for this key may already be gone from the map, so it is marked only when
        // present. The click still fires later either way.
        val state = self.doubleKeyClickStates.get(key) as DoubleKeyClickState?
        if (state != null) {
            state.doubleTapMinTimeMillisElapsed = true
        }
        // The second wait covers the rest of the window, so onClick fires doubleTapTimeoutMillis
        // after the start. For example, min 40 and timeout 300 wait 40 and then 260.
        delay(doubleTapTimeout - doubleTapMin)
        self.onClick.invoke()
    }

    suspend fun FlowCollector<Long>.countdown() {
        var a = timeout
        // If key is above timeout, nothing is emitted. Otherwise both ends are included: timeout 3
        // and key 1 emit 3, 2, 1, each followed by a 1 ms delay.
        if (key <= a) {
            while (true) {
                emit(a)
                delay(1L)
                if (a == key) {
                    break
                }
                a--
            }
        }
    }
}
