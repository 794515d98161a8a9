/*
 * Suspend lambda that reports an interactive ad boundary for one ad id to the listener held by
 * TvisListenerHolder: branch 0 sends interactiveEnd, and any other branch sends interactiveStart.
 * invoke copies the captured owner, SDK and id into a new instance and runs it at once. The
 * CoroutineScope argument is not used by the body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.models.TvisAdData

class TvisInteractiveLambda(
    private val owner: TvisListenerHolder,
    private val sdk: TvisSDK,
    private val adId: String,
    continuation: Continuation<Any?>?,
    private val branch: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.branch) {
            // Any branch other than 0 becomes 1.
            0 -> TvisInteractiveLambda(this.owner, this.sdk, this.adId, completion as Continuation<Any?>, 0)
            else -> TvisInteractiveLambda(this.owner, this.sdk, this.adId, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as TvisInteractiveLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The listener is read on each run, and when it is null nothing is sent. TvisAdData is
        // built fresh from sdk.k and adId.
        val listener = this.owner.listener as TvisEventsListener?
        if (this.branch == 0) {
            listener?.interactiveEnd(TvisAdData(this.sdk.k, this.adId))
        } else {
            listener?.interactiveStart(TvisAdData(this.sdk.k, this.adId))
        }
        return Unit
    }
}
