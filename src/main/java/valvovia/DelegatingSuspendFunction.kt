/*
 * Wraps one of five suspend functions as a two-argument function reference whose receiver is fixed
 * at construction. The general constructor stores the reference metadata and a type code, while
 * the ScrollableNode constructor fixes type 2 with the wheel-scroll metadata. invoke casts the
 * receiver and the first argument to the types the chosen target needs, then passes the caller's
 * continuation through. It returns whatever the target returns, which is the coroutine suspension
 * marker when the call suspends.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.`access$pullRefresh$onRelease`
import androidx.compose.ui.unit.Velocity
import com.dorsaren.core.server.BinaryData
import com.dorsaren.core.server.SegmentFramesCollector
import com.dorsaren.core.server.WebSocketFacade
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventEvent
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose

@Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class DelegatingSuspendFunction : AdaptedFunctionReference, Function2<Any?, Any?, Any?>, SuspendFunction {
    /**
     * Picks the target in invoke: 0 to 3 pick the matching branches, and any other value picks the
     * WebSocketFacade collect branch.
     */
    private val type: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        type: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.type = type
    }

    constructor(node: ScrollableNode) : super(
        2, node, ScrollableNode::class.java, "onWheelScrollStopped", "onWheelScrollStopped-TH1AsA0(J)V", 4
    ) {
        type = 2
    }

    // Forwards to the referenced suspend function; p2 is the caller's continuation.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casting first means a non-continuation p2 fails before any target runs.
        val continuation = p2 as Continuation<Any?>
        return when (type) {
            0 -> ContentDetailsFragment.`access$observeReactionsEvent$toast`(
                receiver as Context, p1, continuation
            )
            // p1 is taken as any Number, so an Int 3 reaches the target as 3.0f.
            1 -> `access$pullRefresh$onRelease`(
                receiver as PullRefreshState, (p1 as Number).toFloat(), continuation
            )
            2 -> ScrollableNode.`_access$ensureMouseWheelScrollNodeInitialized$onWheelScrollStopped`(
                receiver as ScrollableNode, p1 as Velocity, continuation
            )
            3 -> SportEventFragmentCompose.`_access$observeSportEvent$renderSportEvent`(
                receiver as SportEventFragmentCompose, p1 as SportEventEvent, continuation
            )
            else -> WebSocketFacade.`access$_init_$collect`(
                receiver as SegmentFramesCollector, p1 as BinaryData, continuation
            )
        }
    }
}
