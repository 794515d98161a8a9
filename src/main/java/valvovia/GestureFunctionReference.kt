/*
 * Acts as a four-argument function reference whose invoke routes to one of two targets by kind.
 * The general constructor sets kind 0, which calls toViewInfoFactory on a ComposeViewAdapter
 * receiver. The two-argument constructor records onGesture on PlayerSurfaceZoomGesturesState as
 * the referenced member, and its non-zero kinds forward two offsets and two numbers converted to
 * Float to that method on the receiver.
 */
package valvovia

import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.data.SourceContext
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

class GestureFunctionReference : FunctionReferenceImpl, Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 0
    }

    /**
     * The metadata passed up always describes onGesture with arity 4, but passing kind 0 here
     * would still route invoke to the ComposeViewAdapter branch and fail the receiver cast.
     */
    constructor(receiver: Any?, kind: Int) : super(
        4,
        receiver,
        PlayerSurfaceZoomGesturesState::class.java,
        "onGesture",
        "onGesture-jyLRC_s(JJFF)V",
        0,
    ) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> (receiver as ComposeViewAdapter).toViewInfoFactory(
            p0 as CompositionGroup,
            p1 as SourceContext,
            p2 as List<Nothing>,
            p3 as List<Nothing>,
        )
        else -> (receiver as PlayerSurfaceZoomGesturesState).onGesture(
            p0 as Offset,
            p1 as Offset,
            (p2 as Number).toFloat(),
            (p3 as Number).toFloat(),
        )
    }
}
