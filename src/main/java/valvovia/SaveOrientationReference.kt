// SuspendFunction is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.statanalytics.handheld.storewriters.OrientationStoreWriter

/**
 * Suspending function reference that adapts OrientationStoreWriter's saveOrientation to a
 * two-argument function of orientation and continuation. This lets it be passed where a suspend
 * (Orientation?) -> Unit is expected.
 */
public class SaveOrientationReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<PlayerOrientationHolder.Orientation?, Continuation<Unit>, Any?>, SuspendFunction {
    override fun invoke(orientation: PlayerOrientationHolder.Orientation?, continuation: Continuation<Unit>): Any? {
        // The bound receiver must be an OrientationStoreWriter, or the cast throws. The reply may
        // be COROUTINE_SUSPENDED, which the caller passes upward.
        return OrientationStoreWriter.`access$_init_$saveOrientation`(receiver as OrientationStoreWriter, orientation, continuation)
    }
}
